/*
 * Binds the bottom_sheet_add_note layout: a ConstraintLayout root containing an EditText and two
 * TextViews. inflate expands the layout and calls bind. bind casts the root, finds the three
 * children by ID and builds the binding, or throws a NullPointerException naming the first ID it
 * could not find.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetAddNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a second name; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout clBottomSheetAddNoteContainer;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final TextView tvCancelAddNote;

  @NonNull
  public final TextView tvConfirmAddNote;

  private BottomSheetAddNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSheetAddNoteContainer, @NonNull EditText edtNote,
      @NonNull TextView tvCancelAddNote, @NonNull TextView tvConfirmAddNote) {
    this.rootView = rootView;
    this.clBottomSheetAddNoteContainer = clBottomSheetAddNoteContainer;
    this.edtNote = edtNote;
    this.tvCancelAddNote = tvCancelAddNote;
    this.tvConfirmAddNote = tvConfirmAddNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException first.
      ConstraintLayout clBottomSheetAddNoteContainer = (ConstraintLayout) rootView;

      // If both edtNote and tvConfirmAddNote were missing, only edtNote would be reported, since
      // the search stops at the first null.
      id = R.id.edtNote;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.tvCancelAddNote;
      TextView tvCancelAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAddNote == null) {
        break missingId;
      }

      id = R.id.tvConfirmAddNote;
      TextView tvConfirmAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAddNote == null) {
        break missingId;
      }

      return new BottomSheetAddNoteBinding((ConstraintLayout) rootView,
          clBottomSheetAddNoteContainer, edtNote, tvCancelAddNote, tvConfirmAddNote);
    }
    // getResourceName yields a full name such as package:id/tvCancelAddNote, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
