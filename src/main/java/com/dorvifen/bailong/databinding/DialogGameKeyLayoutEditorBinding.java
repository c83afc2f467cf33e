/*
 * Wraps the dialog_game_key_layout_editor layout, whose FrameLayout root is itself the single
 * container exposed to callers, so bind performs no child lookups.
 */
package com.dorvifen.bailong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvifen.bailong.R;

public final class DialogGameKeyLayoutEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGameKeyEditorContainer;

  private DialogGameKeyLayoutEditorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flGameKeyEditorContainer) {
    this.rootView = rootView;
    this.flGameKeyEditorContainer = flGameKeyEditorContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameKeyLayoutEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameKeyLayoutEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_key_layout_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameKeyLayoutEditorBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-id lookups used by bindings with children; a null root
    // fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so flGameKeyEditorContainer and getRoot return the
    // same object. A root that is not a FrameLayout fails this cast with ClassCastException.
    FrameLayout flGameKeyEditorContainer = (FrameLayout) rootView;

    return new DialogGameKeyLayoutEditorBinding((FrameLayout) rootView, flGameKeyEditorContainer);
  }
}
