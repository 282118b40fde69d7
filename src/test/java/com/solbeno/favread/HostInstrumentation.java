package com.solbeno.favread;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.AppComponentFactory;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityThread;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part of starting the app: Android creates the manifest's content providers (highest
 * initOrder first) before Application.onCreate; Robolectric creates them only when first queried.
 */
@Implements(Instrumentation.class)
public class HostInstrumentation extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        if (providers != null) {
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
            for (ProviderInfo info : providers) {
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> cls = (Class<? extends ContentProvider>) Class.forName(info.name);
                Robolectric.buildContentProvider(cls).create(info);
            }
        }
        app.onCreate();
    }

    /**
     * The host's part of installing the app: Android puts the APK's native libraries in
     * ApplicationInfo.nativeLibraryDir, the folder that the app's class loader loads them from, before
     * it creates the Application (through the AppComponentFactory, here too); Robolectric leaves that
     * folder unset. Here it is the JVM's library folder (the first of java.library.path), where the
     * build puts the stand-ins' native libraries.
     */
    @Implements(AppComponentFactory.class)
    public static class Installer {
        @RealObject private AppComponentFactory real;

        @Implementation
        protected Application instantiateApplication(ClassLoader cl, String className) {
            ApplicationInfo info = ReflectionHelpers.callStaticMethod(ShadowActivityThread.class, "getApplicationInfo");
            info.nativeLibraryDir = System.getProperty("java.library.path").split(File.pathSeparator)[0];
            return reflector(Factory.class, real).instantiateApplication(cl, className);
        }

        @ForType(AppComponentFactory.class)
        interface Factory {
            @Direct
            Application instantiateApplication(ClassLoader cl, String className);
        }
    }
}
