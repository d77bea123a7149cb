/*
 * Holds typed references to the views of the add-manual-ticket layout, plus the bindable view
 * model that the layout's expressions read. The class is abstract: a concrete subclass implements
 * setViewModel, while the static methods here create instances through ViewDataBinding. Each
 * inflate or bind overload without a component argument fills in DataBindingUtil's default
 * component and forwards to its deprecated twin. Every path therefore ends in either
 * inflateInternal or the inherited bind, both with the fragment_add_manual_ticket layout id.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.te2.tickets.R;
import io.te2.tickets.addTickets.AddTicketViewModel;

public abstract class FragmentAddManualTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView ORText;

  @NonNull
  public final Button addTicketBtn;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final View endLine;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final View grayBackground;

  @NonNull
  public final ImageView help;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final Group loadingContainer;

  @NonNull
  public final TextInputEditText orderID;

  @NonNull
  public final TextInputLayout orderIdInputLayout;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView scanTicketBarcodeTitle;

  @NonNull
  public final ImageView scannerIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView serverErrorText;

  @NonNull
  public final ImageView serverErrorTextIcon;

  @NonNull
  public final TextView singleTicketInstructionText;

  @NonNull
  public final TextView singleTicketOrOrderText;

  @NonNull
  public final View startLine;

  @NonNull
  public final TextInputEditText ticketBarcodeEditText;

  @NonNull
  public final TextInputLayout ticketBarcodeInputLayout;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final TextView verifyEmailText;

  /**
   * Backing field for the layout's view model; getViewModel returns it as is, including null when
   * nothing has assigned it.
   */
  @Bindable
  protected AddTicketViewModel.AddTicketObservable mViewModel;

  /**
   * Receives each view already found in the inflated layout; the three underscore-prefixed
   * arguments go unchanged to ViewDataBinding, which sizes its tracking of observed fields from
   * the local field count.
   */
  protected FragmentAddManualTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ORText, Button addTicketBtn, TextInputEditText email,
      TextInputLayout emailInputLayout, View endLine, ConstraintLayout frameLayout,
      View grayBackground, ImageView help, TextView instructionText, Group loadingContainer,
      TextInputEditText orderID, TextInputLayout orderIdInputLayout, ProgressBar progressBar2,
      TextView progressText, TextView scanTicketBarcodeTitle, ImageView scannerIcon,
      ScrollView scrollView, TextView serverErrorText, ImageView serverErrorTextIcon,
      TextView singleTicketInstructionText, TextView singleTicketOrOrderText, View startLine,
      TextInputEditText ticketBarcodeEditText, TextInputLayout ticketBarcodeInputLayout,
      ConstraintLayout topCard, TextView verifyEmailText) {
    // The superclass must be set up before the view fields are assigned, as the language requires
    // for super calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.ORText = ORText;
    this.addTicketBtn = addTicketBtn;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.endLine = endLine;
    this.frameLayout = frameLayout;
    this.grayBackground = grayBackground;
    this.help = help;
    this.instructionText = instructionText;
    this.loadingContainer = loadingContainer;
    this.orderID = orderID;
    this.orderIdInputLayout = orderIdInputLayout;
    this.progressBar2 = progressBar2;
    this.progressText = progressText;
    this.scanTicketBarcodeTitle = scanTicketBarcodeTitle;
    this.scannerIcon = scannerIcon;
    this.scrollView = scrollView;
    this.serverErrorText = serverErrorText;
    this.serverErrorTextIcon = serverErrorTextIcon;
    this.singleTicketInstructionText = singleTicketInstructionText;
    this.singleTicketOrOrderText = singleTicketOrOrderText;
    this.startLine = startLine;
    this.ticketBarcodeEditText = ticketBarcodeEditText;
    this.ticketBarcodeInputLayout = ticketBarcodeInputLayout;
    this.topCard = topCard;
    this.verifyEmailText = verifyEmailText;
  }

  /**
   * The concrete subclass supplies the body, and the parameter may be null.
   */
  public abstract void setViewModel(@Nullable AddTicketViewModel.AddTicketObservable viewModel);

  @Nullable
  public AddTicketViewModel.AddTicketObservable getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddManualTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddManualTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it, attaching to root only
    // when attachToRoot is true; the explicit type argument fixes the returned type.
    return ViewDataBinding.<FragmentAddManualTicketBinding>inflateInternal(inflater, R.layout.fragment_add_manual_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddManualTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below instead of the three-argument one, with the same
    // detached result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddManualTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the inflated root detached and without layout params
    // from any container.
    return ViewDataBinding.<FragmentAddManualTicketBinding>inflateInternal(inflater, R.layout.fragment_add_manual_ticket, null, false, component);
  }

  public static FragmentAddManualTicketBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddManualTicketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding generated for this layout id and the given view, and
    // the cast narrows that result, so the view passed in must be the root of
    // fragment_add_manual_ticket.
    return (FragmentAddManualTicketBinding)bind(component, view, R.layout.fragment_add_manual_ticket);
  }
}
