/*
 * Builds the binding for fragment_add_manual_ticket. The inflated tree is walked into a 26-slot
 * array, and each slot is cast to a typed view field of the base class. Pending work is tracked in
 * a dirty-flag word, read and written only under the binding's own lock. Construction marks
 * everything dirty and asks for a rebind. setViewModel sets the viewModel bit and asks again, and
 * executeBindings clears the flags.
 */
package io.te2.tickets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.te2.tickets.BR;
import io.te2.tickets.R;
import io.te2.tickets.addTickets.AddTicketViewModel;

/**
 * What the data binding compiler generates for fragment_add_manual_ticket: the root, tagged
 * layout/fragment_add_manual_ticket_0, is binding 0 and every other view with an id has its own
 * index. The layout binds no expressions, so executeBindings has nothing to set on the views.
 */
public class FragmentAddManualTicketBindingImpl extends FragmentAddManualTicketBinding {

  /**
   * There are no included layouts, so mapBindings finds every view in this one tree.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must agree with the casts in the private constructor. For example, addTicketBtn
    // is put at 2, so bindings[2] is cast to Button. Slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ORText, 1);
    sViewsWithIds.put(R.id.addTicketBtn, 2);
    sViewsWithIds.put(R.id.email, 3);
    sViewsWithIds.put(R.id.emailInputLayout, 4);
    sViewsWithIds.put(R.id.endLine, 5);
    sViewsWithIds.put(R.id.grayBackground, 6);
    sViewsWithIds.put(R.id.help, 7);
    sViewsWithIds.put(R.id.instructionText, 8);
    sViewsWithIds.put(R.id.loadingContainer, 9);
    sViewsWithIds.put(R.id.orderID, 10);
    sViewsWithIds.put(R.id.orderIdInputLayout, 11);
    sViewsWithIds.put(R.id.progressBar2, 12);
    sViewsWithIds.put(R.id.progressText, 13);
    sViewsWithIds.put(R.id.scanTicketBarcodeTitle, 14);
    sViewsWithIds.put(R.id.scannerIcon, 15);
    sViewsWithIds.put(R.id.scrollView, 16);
    sViewsWithIds.put(R.id.serverErrorText, 17);
    sViewsWithIds.put(R.id.serverErrorTextIcon, 18);
    sViewsWithIds.put(R.id.singleTicketInstructionText, 19);
    sViewsWithIds.put(R.id.singleTicketOrOrderText, 20);
    sViewsWithIds.put(R.id.startLine, 21);
    sViewsWithIds.put(R.id.ticketBarcodeEditText, 22);
    sViewsWithIds.put(R.id.ticketBarcodeInputLayout, 23);
    sViewsWithIds.put(R.id.topCard, 24);
    sViewsWithIds.put(R.id.verifyEmailText, 25);
  }

  /** Bit 0: viewModel; bit 1: all. */
  private long mDirtyFlags = -1;

  public FragmentAddManualTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 slots: the root at 0 plus the 25 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private FragmentAddManualTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, which matches onFieldChange having nothing to
    // handle. The views follow the base constructor's order, with the root ConstraintLayout from
    // slot 0 among them.
    super(bindingComponent, root, 0,
        (TextView) bindings[1], (Button) bindings[2], (TextInputEditText) bindings[3],
        (TextInputLayout) bindings[4], (View) bindings[5], (ConstraintLayout) bindings[0], (View)
        bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (Group) bindings[9],
        (TextInputEditText) bindings[10], (TextInputLayout) bindings[11], (ProgressBar)
        bindings[12], (TextView) bindings[13], (TextView) bindings[14], (ImageView) bindings[15],
        (ScrollView) bindings[16], (TextView) bindings[17], (ImageView) bindings[18], (TextView)
        bindings[19], (TextView) bindings[20], (View) bindings[21], (TextInputEditText)
        bindings[22], (TextInputLayout) bindings[23], (ConstraintLayout) bindings[24], (TextView)
        bindings[25]);
    // The root is passed on as frameLayout. Its layout tag is cleared once mapped, and setRootTag
    // then attaches this binding to the root view.
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the all bit, replacing the initial -1, so hasPendingBindings is true until
      // executeBindings runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      // Any type other than AddTicketObservable throws ClassCastException here. Unknown variable
      // ids return false.
      setViewModel((AddTicketViewModel.AddTicketObservable) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AddTicketViewModel.AddTicketObservable viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that viewModel changed, then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no field change ever triggers a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole rebind. hasPendingBindings stays false until the next
      // invalidateAll or setViewModel.
      mDirtyFlags = 0;
    }
  }
}
