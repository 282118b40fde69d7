/*
 * Binds the fragment_book_detail screen: a ConstraintLayout root and 39 child references. The
 * children include a Barrier and two Groups, four images, a tag row and a HorizontalScrollView, a
 * NestedScrollableHost, a RecyclerView, eighteen plain TextViews plus an EllipsizeTextView, an
 * UpdateTimeView, seven plain Views and a nested LayoutMallTitleBinding built from a title bar
 * view. bind resolves every child by numeric id in one fixed order and stops at the first missing
 * one, throwing with that id's resource name. The constructor then maps its positional arguments
 * onto the named fields, and the inflate overloads inflate, optionally attach and then bind.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.home.mall.mall_tag.NestedScrollableHost;
import com.solbeno.favread.ui.EllipsizeTextView;
import com.solbeno.favread.views.UpdateTimeView;

import app.trace.TraceLogger;

public final class FragmentBookDetailBinding implements ViewBinding {
    /**
     * Resolved first in bind, so when it is absent its id is the one reported, whatever else is
     * missing.
     */
    @NonNull
    public final Barrier barrier;
    /**
     * Holds the first Group that bind looks up, not the second.
     */
    @NonNull
    public final Group secondaryGroup;
    @NonNull
    public final TextView titleText;
    /**
     * The only child whose lookup casts to EllipsizeTextView, so the layout must use that class
     * under its id.
     */
    @NonNull
    public final EllipsizeTextView introText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView readCountText;
    /**
     * Holds the second Group that bind looks up; the first goes to secondaryGroup.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView ivFreeTag;
    @NonNull
    public final TextView tvWholeFree;
    @NonNull
    public final TextView tvPub;
    @NonNull
    public final TextView tvStatue;
    @NonNull
    public final TextView tvRemainTime;
    /**
     * coverImage is the second ImageView argument; ivFreeTag, the first, is looked up before it.
     */
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final View vAuthor;
    @NonNull
    public final View vAuthor2;
    /**
     * dividerRate takes the third plain View, after vAuthor and vAuthor2.
     */
    @NonNull
    public final View dividerRate;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final View divider6;
    @NonNull
    public final View divider7;
    @NonNull
    public final TextView chapterTitleText;
    @NonNull
    public final TextView chapterContentText;
    @NonNull
    public final ImageView ivQuestion;
    @NonNull
    public final ImageView ivPopIndicator;
    /**
     * label takes textView18, the last plain TextView resolved, even though it is declared among
     * the middle fields.
     */
    @NonNull
    public final TextView label;
    @NonNull
    public final HorizontalScrollView labelScroll;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView tvUpdateTips;
    @NonNull
    public final TextView readMoreText;
    @NonNull
    public final TextView wordCountText;
    /**
     * Resolved directly after the title bar's nested bind, and followed at once by labelScroll.
     */
    @NonNull
    public final LinearLayout llTag;
    /**
     * Resolved after every text view and before the seven plain Views.
     */
    @NonNull
    public final UpdateTimeView updateTimeView;
    /**
     * Not looked up by id: bind casts the view it was given to ConstraintLayout and passes that as
     * the root.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The only RecyclerView here; it is resolved after nestedHost and before any TextView.
     */
    @NonNull
    public final RecyclerView recommendList;
    /**
     * A child binding object rather than a View, built by LayoutMallTitleBinding.bind from the
     * view found under the title bar's id.
     */
    @NonNull
    public final LayoutMallTitleBinding titleBar;
    @NonNull
    public final NestedScrollableHost nestedHost;
    /**
     * scoreText, tvReaderCount and tvUpdateRate take textView15 to textView17, the last TextViews
     * before label.
     */
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView tvReaderCount;
    @NonNull
    public final TextView tvUpdateRate;

    /**
     * The parameters follow the order in which bind looks the views up, not the field declaration
     * order. Many parameters share a type, so two arguments passed in the wrong position would
     * still compile but land in the wrong fields.
     */
    public FragmentBookDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Barrier barrier, @NonNull Group group, @NonNull Group group2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LayoutMallTitleBinding layoutMallTitleBinding, @NonNull LinearLayout linearLayout, @NonNull HorizontalScrollView horizontalScrollView, @NonNull NestedScrollableHost nestedScrollableHost, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull EllipsizeTextView ellipsizeTextView, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18, @NonNull UpdateTimeView updateTimeView, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7) {
        // The root is the view bind was given, after its cast to ConstraintLayout; it is the one
        // reference not found through findViewById.
        this.rootView = constraintLayout;
        this.barrier = barrier;
        // The Groups cross over: the first one looked up becomes secondaryGroup and the second
        // becomes group, so code that reads group gets the second lookup's view.
        this.secondaryGroup = group;
        this.group = group2;
        // The four ImageViews go, in lookup order, to ivFreeTag, coverImage, ivQuestion and
        // ivPopIndicator.
        this.ivFreeTag = imageView;
        this.coverImage = imageView2;
        this.ivQuestion = imageView3;
        this.ivPopIndicator = imageView4;
        // Stored as the nested binding, not as a View; its own root is the view found under the
        // title bar's id.
        this.titleBar = layoutMallTitleBinding;
        this.llTag = linearLayout;
        this.labelScroll = horizontalScrollView;
        this.nestedHost = nestedScrollableHost;
        this.recommendList = recyclerView;
        // TextView arguments one to six fill titleText, authorText, readCountText, tvWholeFree,
        // tvPub and tvStatue, in that order.
        this.titleText = textView;
        this.authorText = textView2;
        this.readCountText = textView3;
        this.tvWholeFree = textView4;
        this.tvPub = textView5;
        this.tvStatue = textView6;
        // introText sits between the sixth and seventh TextView. TextView numbering skips it, so
        // textView7 goes to tvRemainTime.
        this.introText = ellipsizeTextView;
        this.tvRemainTime = textView7;
        // From textView8 on, each argument fills the next field in this list, ending with label,
        // which takes textView18.
        this.chapterTitleText = textView8;
        this.chapterContentText = textView9;
        this.categoryText = textView10;
        this.rankText = textView11;
        this.tvUpdateTips = textView12;
        this.readMoreText = textView13;
        this.wordCountText = textView14;
        this.scoreText = textView15;
        this.tvReaderCount = textView16;
        this.tvUpdateRate = textView17;
        this.label = textView18;
        // The only UpdateTimeView argument; bind resolves it between the TextViews and the plain
        // Views.
        this.updateTimeView = updateTimeView;
        // vAuthor, vAuthor2, dividerRate and divider4 to divider7 take the seven plain Views in the
        // order they are looked up.
        this.vAuthor = view;
        this.vAuthor2 = view2;
        this.dividerRate = view3;
        this.divider4 = view4;
        this.divider5 = view5;
        this.divider6 = view6;
        this.divider7 = view7;
    }

    @NonNull
    public static FragmentBookDetailBinding bind(@NonNull View view) {
        // i starts at the first id and is reassigned just before each lookup, so when control
        // falls out of the nesting it holds the id whose lookup returned null. For example, if the
        // Barrier and both Groups exist but the first ImageView lookup fails, i is 2131362271 and
        // that id's resource name is reported.
        int i = 2131361964;
        // findViewById searches the given view and its descendants. A view found under the id but
        // of another class makes this cast throw ClassCastException, so the error below is never
        // reached.
        Barrier barrier = (Barrier) view.findViewById(2131361964);
        if (barrier != null) {
            i = 2131362186;
            Group group = (Group) view.findViewById(2131362186);
            if (group != null) {
                i = 2131362187;
                Group group2 = (Group) view.findViewById(2131362187);
                if (group2 != null) {
                    i = 2131362271;
                    ImageView imageView = (ImageView) view.findViewById(2131362271);
                    if (imageView != null) {
                        i = 2131362290;
                        ImageView imageView2 = (ImageView) view.findViewById(2131362290);
                        if (imageView2 != null) {
                            i = 2131362308;
                            ImageView imageView3 = (ImageView) view.findViewById(2131362308);
                            if (imageView3 != null) {
                                i = 2131362310;
                                ImageView imageView4 = (ImageView) view.findViewById(2131362310);
                                if (imageView4 != null) {
                                    i = 2131362348;
                                    // The title bar is fetched as a plain View with no cast so
                                    // that it can be handed to LayoutMallTitleBinding.bind.
                                    View findViewById = view.findViewById(2131362348);
                                    if (findViewById != null) {
                                        // The nested bind runs before the remaining lookups, so
                                        // anything it throws leaves this method before the later
                                        // ids are checked, and the final throw below is then not
                                        // the source of the error.
                                        LayoutMallTitleBinding bind = LayoutMallTitleBinding.bind(findViewById);
                                        i = 2131362387;
                                        LinearLayout linearLayout = (LinearLayout) view.findViewById(2131362387);
                                        if (linearLayout != null) {
                                            i = 2131362388;
                                            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view.findViewById(2131362388);
                                            if (horizontalScrollView != null) {
                                                i = 2131362634;
                                                NestedScrollableHost nestedScrollableHost = (NestedScrollableHost) view.findViewById(2131362634);
                                                if (nestedScrollableHost != null) {
                                                    i = 2131362729;
                                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362729);
                                                    if (recyclerView != null) {
                                                        i = 2131362915;
                                                        TextView textView = (TextView) view.findViewById(2131362915);
                                                        if (textView != null) {
                                                            i = 2131362930;
                                                            TextView textView2 = (TextView) view.findViewById(2131362930);
                                                            if (textView2 != null) {
                                                                i = 2131362931;
                                                                TextView textView3 = (TextView) view.findViewById(2131362931);
                                                                if (textView3 != null) {
                                                                    i = 2131362932;
                                                                    TextView textView4 = (TextView) view.findViewById(2131362932);
                                                                    if (textView4 != null) {
                                                                        i = 2131362939;
                                                                        TextView textView5 = (TextView) view.findViewById(2131362939);
                                                                        if (textView5 != null) {
                                                                            i = 2131362961;
                                                                            TextView textView6 = (TextView) view.findViewById(2131362961);
                                                                            if (textView6 != null) {
                                                                                i = 2131362974;
                                                                                // The intro text must be an EllipsizeTextView; a
                                                                                // plain TextView under this id fails the cast.
                                                                                EllipsizeTextView ellipsizeTextView = (EllipsizeTextView) view.findViewById(2131362974);
                                                                                if (ellipsizeTextView != null) {
                                                                                    i = 2131362975;
                                                                                    // This lookup follows the EllipsizeTextView, so the
                                                                                    // id recorded just before it belongs to the seventh
                                                                                    // plain TextView.
                                                                                    TextView textView7 = (TextView) view.findViewById(2131362975);
                                                                                    if (textView7 != null) {
                                                                                        i = 2131362993;
                                                                                        TextView textView8 = (TextView) view.findViewById(2131362993);
                                                                                        if (textView8 != null) {
                                                                                            i = 2131362995;
                                                                                            TextView textView9 = (TextView) view.findViewById(2131362995);
                                                                                            if (textView9 != null) {
                                                                                                i = 2131363001;
                                                                                                TextView textView10 = (TextView) view.findViewById(2131363001);
                                                                                                if (textView10 != null) {
                                                                                                i = 2131363010;
                                                                                                TextView textView11 = (TextView) view.findViewById(2131363010);
                                                                                                if (textView11 != null) {
                                                                                                i = 2131363015;
                                                                                                TextView textView12 = (TextView) view.findViewById(2131363015);
                                                                                                if (textView12 != null) {
                                                                                                i = 2131363032;
                                                                                                TextView textView13 = (TextView) view.findViewById(2131363032);
                                                                                                if (textView13 != null) {
                                                                                                i = 2131363033;
                                                                                                TextView textView14 = (TextView) view.findViewById(2131363033);
                                                                                                if (textView14 != null) {
                                                                                                i = 2131363039;
                                                                                                TextView textView15 = (TextView) view.findViewById(2131363039);
                                                                                                if (textView15 != null) {
                                                                                                i = 2131363064;
                                                                                                TextView textView16 = (TextView) view.findViewById(2131363064);
                                                                                                if (textView16 != null) {
                                                                                                i = 2131363066;
                                                                                                TextView textView17 = (TextView) view.findViewById(2131363066);
                                                                                                if (textView17 != null) {
                                                                                                i = 2131363081;
                                                                                                TextView textView18 = (TextView) view.findViewById(2131363081);
                                                                                                if (textView18 != null) {
                                                                                                i = 2131363122;
                                                                                                // updateTimeView must be the app's UpdateTimeView. A
                                                                                                // plain TextView here fails the cast.
                                                                                                UpdateTimeView updateTimeView = (UpdateTimeView) view.findViewById(2131363122);
                                                                                                if (updateTimeView != null) {
                                                                                                i = 2131363129;
                                                                                                // The seven trailing lookups take plain Views with
                                                                                                // no cast, so any view class under these ids passes;
                                                                                                // only a missing view fails.
                                                                                                View findViewById2 = view.findViewById(2131363129);
                                                                                                if (findViewById2 != null) {
                                                                                                i = 2131363130;
                                                                                                View findViewById3 = view.findViewById(2131363130);
                                                                                                if (findViewById3 != null) {
                                                                                                i = 2131363149;
                                                                                                View findViewById4 = view.findViewById(2131363149);
                                                                                                if (findViewById4 != null) {
                                                                                                i = 2131363151;
                                                                                                View findViewById5 = view.findViewById(2131363151);
                                                                                                if (findViewById5 != null) {
                                                                                                i = 2131363152;
                                                                                                View findViewById6 = view.findViewById(2131363152);
                                                                                                if (findViewById6 != null) {
                                                                                                i = 2131363153;
                                                                                                View findViewById7 = view.findViewById(2131363153);
                                                                                                if (findViewById7 != null) {
                                                                                                i = 2131363164;
                                                                                                View findViewById8 = view.findViewById(2131363164);
                                                                                                if (findViewById8 != null) {
                                                                                                // Reached only when all 39 lookups have succeeded.
                                                                                                // Casting the root to ConstraintLayout is the last
                                                                                                // check, and the arguments go in lookup order to
                                                                                                // match the constructor.
                                                                                                return new FragmentBookDetailBinding((ConstraintLayout) view,
                                                                                                        barrier, group, group2, imageView, imageView2,
                                                                                                        imageView3, imageView4, bind, linearLayout, horizontalScrollView,
                                                                                                        nestedScrollableHost, recyclerView, textView, textView2, textView3,
                                                                                                        textView4, textView5, textView6, ellipsizeTextView, textView7,
                                                                                                        textView8, textView9, textView10, textView11, textView12,
                                                                                                        textView13, textView14, textView15, textView16, textView17,
                                                                                                        textView18, updateTimeView, findViewById2, findViewById3, findViewById4,
                                                                                                        findViewById5, findViewById6, findViewById7, findViewById8);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. i then holds the failing id, and getResourceName turns
        // it into the package:type/entry name used in the message.
        String resourceName = view.getResources().getResourceName(i);
        // A missing view is reported as NullPointerException with the prefix "Missing required
        // view with ID: ", while a wrong view class shows up as ClassCastException from the lookup
        // line instead.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the root gets no parent layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the root with its concrete ConstraintLayout type; getRoot returns the same object
     * typed as View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        TraceLogger.mark("jgjksc2_1693364399757");
        return this.rootView;
    }

    @Override
    // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // getRoot returns exactly what getRootLayout returns, with TraceLogger.mark called before
        // and after.
        TraceLogger.mark("nvcqvc2_1693364399757");
        ConstraintLayout rootLayout = getRootLayout();
        TraceLogger.mark("nvcqvc2_1693364399757");
        return rootLayout;
    }

    @NonNull
    public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_book_detail, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after the optional addView, so when attachToParent is true and a child is
        // missing, the exception comes after the root has already been added to viewGroup.
        FragmentBookDetailBinding binding = bind(root);
        TraceLogger.trace("dmmvda0_1693364399757");
        return binding;
    }
}
