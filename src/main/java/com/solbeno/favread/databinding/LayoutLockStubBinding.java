/*
 * Wraps a layout whose root is itself a LockView, so one view fills both fields. inflate inflates
 * it detached, optionally adds it to parent, and calls bind, which casts the root without
 * searching for any child id.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.readbooklib.ui.LockView;

import app.trace.TraceLogger;

public final class LayoutLockStubBinding implements ViewBinding {
    @NonNull
    public final LockView rootView;

    @NonNull
    public final LockView lockView;

    /**
     * bind passes the same LockView twice, so rootView and lockView refer to one object.
     */
    public LayoutLockStubBinding(@NonNull LockView rootView, @NonNull LockView lockView) {
        this.rootView = rootView;
        this.lockView = lockView;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.track("nwoshd3_1693364399684");
        TraceLogger.mark("pmeltb1_1693364399684");
        // Returns rootView through getLockView, the same object as lockView.
        return this.getLockView();
    }

    @NonNull
    public LockView getLockView() {
        TraceLogger.note("rthutc2_1693364399684");
        return this.rootView;
    }

    @NonNull
    public static LayoutLockStubBinding inflate(@NonNull LayoutInflater inflater) {
        LayoutLockStubBinding binding = inflate(inflater, (ViewGroup)null, false);
        TraceLogger.record("mlagoa0_1693364399684");
        return binding;
    }

    @NonNull
    public static LayoutLockStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View item = inflater.inflate(R.layout.layout_lock_stub, parent, false);
        if (attachToParent) {
            parent.addView(item);
        }

        return bind(item);
    }

    @NonNull
    public static LayoutLockStubBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with message rootView before the cast; a
        // non-null root of another class throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            LockView lockView = (LockView)rootView;
            return new LayoutLockStubBinding(lockView, lockView);
        }
    }

}
