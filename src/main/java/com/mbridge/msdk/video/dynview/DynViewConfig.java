/*
 * Holds the settings for one dynamic ad view: the Android context, a content view, the campaign
 * list, a template number, a mode, grid rows and columns, corner radius, aspect ratio, label,
 * tags, an enabled flag, a limit and a title. Callers fill a ConfigBuilderImpl through the
 * chainable ConfigBuilder setters and call build(). build() runs the private constructor, which
 * copies every builder field into a new DynViewConfig through the builder's static accessors. The
 * built config has getters and no setters. The template value picks the handler path in
 * ViewActionRouter and ViewEventDispatcher.
 */
package com.mbridge.msdk.video.dynview;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import app.trace.TraceLogger;

public final class DynViewConfig {
    /**
     * Written once in the private constructor and never again, so a built config keeps the values
     * the builder held when build() ran.
     */
    private boolean enabled;
    private int mode;
    private float aspectRatio;

    public Context getContext() {
        return this.context;
    }

    public String getLabel() {
        return this.label;
    }

    public float getAspectRatio() {
        // Returned as stored, with no range check; a builder that never called setAspectRatio
        // yields 0f.
        float aspectRatio = this.aspectRatio;
        TraceLogger.log("svosdd3_1693364402070");
        return aspectRatio;
    }

    public float getCornerRadius() {
        return this.cornerRadius;
    }

    public int getRows() {
        return this.rows;
    }

    public View getContentView() {
        return this.contentView;
    }

    /**
     * Returns the same list object the caller passed to setCampaigns, not a copy, so later changes
     * to that list show up here; null when setCampaigns was never called.
     */
    public List<CampaignEx> getCampaigns() {
        TraceLogger.mark("lbqaxa0_1693364402070");
        TraceLogger.note("wfnkjb1_1693364402070");
        return this.campaigns;
    }

    /**
     * The template number decides dispatch. For example, 1 goes to applyTemplate1 in
     * ViewActionRouter and handleTemplate1 in ViewEventDispatcher, and 102 joins the
     * shared-template case in both. 0, the default when setTemplate was never called, falls to
     * each switch's default branch.
     */
    public int getTemplate() {
        int template = this.template;
        TraceLogger.record("yryipc2_1693364402070");
        return template;
    }

    public int getMode() {
        return this.mode;
    }

    public int getColumns() {
        return this.columns;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public List<String> getTags() {
        return this.tags;
    }

    private int columns;
    private int limit;

    /**
     * Copies each of the fourteen builder values into this instance, and being private it leaves
     * build() as the way to get a config. Numbers and flags are copied; the context, view, strings
     * and lists are the same objects the builder holds.
     */
    private DynViewConfig(ConfigBuilderImpl configBuilder) {
        this.cornerRadius = ConfigBuilderImpl.cornerRadiusOf(configBuilder);
        this.aspectRatio = ConfigBuilderImpl.aspectRatioOf(configBuilder);
        this.rows = ConfigBuilderImpl.rowsOf(configBuilder);
        this.columns = ConfigBuilderImpl.columnsOf(configBuilder);
        this.context = ConfigBuilderImpl.contextOf(configBuilder);
        this.label = ConfigBuilderImpl.labelOf(configBuilder);
        this.template = ConfigBuilderImpl.templateOf(configBuilder);
        this.contentView = ConfigBuilderImpl.contentViewOf(configBuilder);
        this.campaigns = ConfigBuilderImpl.campaignsOf(configBuilder);
        this.mode = ConfigBuilderImpl.modeOf(configBuilder);
        this.enabled = ConfigBuilderImpl.enabledOf(configBuilder);
        this.tags = ConfigBuilderImpl.tagsOf(configBuilder);
        this.limit = ConfigBuilderImpl.limitOf(configBuilder);
        this.title = ConfigBuilderImpl.titleOf(configBuilder);
    }

    private Context context;
    private String label;
    private int rows;
    private int template;
    private View contentView;
    private List<CampaignEx> campaigns;
    private List<String> tags;
    private String title;
    private float cornerRadius;

    /**
     * Every setter returns the builder, so calls chain, e.g.
     * setContext(ctx).setTemplate(1).setRows(2).build().
     */
    public interface ConfigBuilder {

        DynViewConfig build();

        ConfigBuilder setAspectRatio(float aspectRatio);

        ConfigBuilder setTemplate(int template);

        ConfigBuilder setContext(Context context);

        ConfigBuilder setContentView(View contentView);

        ConfigBuilder setLabel(String label);

        ConfigBuilder setCampaigns(List<CampaignEx> campaigns);

        ConfigBuilder setEnabled(boolean enabled);

        ConfigBuilder setCornerRadius(float cornerRadius);

        ConfigBuilder setRows(int rows);

        ConfigBuilder setTags(List<String> tags);

        ConfigBuilder setTitle(String title);

        ConfigBuilder setColumns(int columns);

        ConfigBuilder setMode(int mode);

        ConfigBuilder setLimit(int limit);
    }

    /**
     * Mutable holder for values before build(); no setter checks its input, and a value never set
     * keeps the Java default of 0, 0f, false or null. The builder can be built again after more
     * setter calls, and each build snapshots the values at that moment.
     */
    public static final class ConfigBuilderImpl implements ConfigBuilder {
        private int mode;

        /**
         * Each static accessor takes the builder as an argument and returns one field; the
         * DynViewConfig constructor calls each of them once.
         */
        public static float cornerRadiusOf(ConfigBuilderImpl builder) {
            return builder.cornerRadius;
        }

        public static float aspectRatioOf(ConfigBuilderImpl builder) {
            return builder.aspectRatio;
        }

        public static int rowsOf(ConfigBuilderImpl builder) {
            int rows = builder.rows;
            TraceLogger.record("rlecic2_1693364401943");
            TraceLogger.log("rvikmd3_1693364401943");
            return rows;
        }

        public static int columnsOf(ConfigBuilderImpl builder) {
            return builder.columns;
        }

        public static Context contextOf(ConfigBuilderImpl builder) {
            return builder.context;
        }

        public static String labelOf(ConfigBuilderImpl builder) {
            return builder.label;
        }

        public static int templateOf(ConfigBuilderImpl builder) {
            return builder.template;
        }

        public static View contentViewOf(ConfigBuilderImpl builder) {
            return builder.contentView;
        }

        public static List campaignsOf(ConfigBuilderImpl builder) {
            return builder.campaigns;
        }

        public static int modeOf(ConfigBuilderImpl builder) {
            return builder.mode;
        }

        public static boolean enabledOf(ConfigBuilderImpl builder) {
            return builder.enabled;
        }

        public static List tagsOf(ConfigBuilderImpl builder) {
            return builder.tags;
        }

        public static int limitOf(ConfigBuilderImpl builder) {
            return builder.limit;
        }

        public static String titleOf(ConfigBuilderImpl builder) {
            return builder.title;
        }

        /**
         * Stores the application context obtained from the argument, so the config holds the
         * process-wide context rather than, say, an Activity passed in. A null argument throws
         * NullPointerException at getApplicationContext before anything is stored.
         */
        @Override
        public ConfigBuilder setContext(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        @Override
        public ConfigBuilder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        @Override
        public ConfigBuilder setColumns(int columns) {
            this.columns = columns;
            return this;
        }

        @Override
        public ConfigBuilder setMode(int mode) {

            this.mode = mode;
            return this;
        }

        private String label;

        @Override
        public ConfigBuilder setLimit(int limit) {

            this.limit = limit;
            return this;
        }

        @Override
        public ConfigBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        @Override
        public ConfigBuilder setRows(int rows) {
            this.rows = rows;
            return this;
        }

        @Override
        public ConfigBuilder setTemplate(int template) {
            this.template = template;
            return this;
        }

        @Override
        public ConfigBuilder setTags(List<String> tags) {

            // Keeps the caller's list reference, as setCampaigns does; null is accepted and
            // reaches getTags unchanged.
            this.tags = tags;
            return this;
        }

        @Override
        public ConfigBuilder setAspectRatio(float aspectRatio) {

            this.aspectRatio = aspectRatio;
            return this;
        }

        @Override
        public ConfigBuilder setTitle(String title) {

            TraceLogger.log("bdyjed3_1693364401943");
            this.title = title;
            TraceLogger.log("bdyjed3_1693364401943");
            return this;
        }

        private Context context;
        private View contentView;
        private List<CampaignEx> campaigns;
        private boolean enabled;

        @Override
        public ConfigBuilder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        private float aspectRatio;

        @Override
        public ConfigBuilder setCampaigns(List<CampaignEx> campaigns) {
            this.campaigns = campaigns;
            return this;
        }

        @Override
        public ConfigBuilder setEnabled(boolean enabled) {

            this.enabled = enabled;
            return this;
        }

        private float cornerRadius;

        @Override
        public DynViewConfig build() {
            TraceLogger.log("ncvbjd3_1693364401943");
            TraceLogger.log("xbozmd3_1693364401943");
            return new DynViewConfig(this);
        }

        private int columns;

        private int limit;

        private List<String> tags;

        private String title;

        private int rows;

        private int template;
    }
}
