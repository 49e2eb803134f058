/*
 * Maps this module's two layouts, dialog_confirmation and exit_dialog, to their binding classes
 * after checking that the inflated root carries the matching tag. It also maps those tags back to
 * layout ids. Any other layout id gives null and any other tag gives 0.
 */
package com.zoho.backstageandroid.commons;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;

import unnamed.DialogConfirmationBinding;
import unnamed.ExitDialogBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * The commons module's mapper: its two dialog layouts, which the app module's mapper does not
 * list. A root must carry the tag "layout/<name>_0" of its layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Resolves the layout's name first, so an unknown layoutId returns null before the view's
        // tag is ever read.
        String name = layoutId == R.layout.dialog_confirmation ? "dialog_confirmation"
                : layoutId == R.layout.exit_dialog ? "exit_dialog" : null;
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root has no tag fails at once instead of producing a binding.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For example, exit_dialog needs a tag of exactly "layout/exit_dialog_0". The other
        // layout's tag, or any other string, throws here.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // The name check has already ruled out other ids, so any id that is not exit_dialog here
        // is dialog_confirmation.
        return layoutId == R.layout.exit_dialog ? new ExitDialogBinding(component, view) : new DialogConfirmationBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts are not mapped, so every layout id gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The inverse of the tag check: "layout/exit_dialog_0" gives R.layout.exit_dialog, and an
        // unknown tag gives 0.
        return "layout/dialog_confirmation_0".equals(tag) ? R.layout.dialog_confirmation
                : "layout/exit_dialog_0".equals(tag) ? R.layout.exit_dialog : 0;
    }
}
