/*
 * Inflates view bindings from three modules under the application's theme and checks that their
 * fields point at the views of the inflated layout. The tests also cover the Views.findView
 * helper, the error bind raises for a root that lacks a required view, and setting the
 * manual-ticket screen's view model.
 */
package io.te2.refapp

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.renvodex.te2.core.util.Views
import io.te2.defaults.databinding.CardviewMultivenueHomeVenueImageBinding
import io.te2.refapp.databinding.SnackNotificationBarBinding
import io.te2.tickets.addTickets.AddTicketViewModel
import io.te2.tickets.databinding.FragmentAddManualTicketBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The three layouts' bindings and the view lookup, inflated under the app's theme. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Wrapping the application in its manifest theme lets layouts that use theme attributes
     * inflate.
     */
    private val context = ContextThemeWrapper(app, app.applicationInfo.theme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun snackBarBindsItsViews() {
        val binding = SnackNotificationBarBinding.inflate(inflater)
        assertSame(binding.notificationTitleTextView, Views.findView<TextView>(binding.root, R.id.notification_title_text_view))
        assertSame(binding.notificationImageView, binding.root.findViewById(R.id.notification_image_view))
        assertEquals("View", binding.notificationRightButton.text)
        // A bare FrameLayout holds none of the layout's IDs. The expected message gives the full
        // resource name of notification_image_view, so it changes if bind checks a different view
        // first.
        val error = assertThrows(NullPointerException::class.java) { SnackNotificationBarBinding.bind(FrameLayout(context)) }
        assertEquals("Missing required view with ID: io.te2.refapp:id/notification_image_view", error.message)
    }

    @Test
    fun venueCardBindsItsViews() {
        val binding = CardviewMultivenueHomeVenueImageBinding.inflate(inflater)
        // The layout's root must be the CardView itself, not a wrapper around it.
        assertEquals(CardView::class.java, binding.root.javaClass)
        assertSame(binding.imageCardButton, binding.root.findViewById(R.id.image_card_button))
    }

    @Test
    fun addManualTicketScreenBindsItsViewsAndViewModel() {
        val binding = FragmentAddManualTicketBinding.inflate(inflater)
        assertSame(binding.frameLayout, binding.root)
        assertSame(binding.ticketBarcodeEditText, binding.ticketBarcodeInputLayout.editText)
        // bind on a separately inflated root is checked on its own, apart from inflate.
        val bound = FragmentAddManualTicketBinding.bind(inflater.inflate(io.te2.tickets.R.layout.fragment_add_manual_ticket, null))
        // The object is a generated subclass, so the binding's view fields are declared on its
        // superclass. The count skips mViewModel, which stays null until set, and expects all 26
        // other fields to be filled.
        assertEquals(26, bound.javaClass.superclass.declaredFields.count { it.name != "mViewModel" && it.get(bound) != null })
        val viewModel = AddTicketViewModel.AddTicketObservable()
        // Reading viewModel back must give the same instance that was set.
        binding.viewModel = viewModel
        assertSame(viewModel, binding.viewModel)
    }
}
