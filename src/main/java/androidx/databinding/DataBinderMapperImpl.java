/*
 * Maps the one data binding layout, fragment_add_manual_ticket, to its binding, and maps BR ids
 * back to their names. Any other layout, tag or id gets null or 0.
 */
package androidx.databinding;

import android.view.View;

import io.te2.tickets.BR;
import io.te2.tickets.R;
import io.te2.tickets.databinding.FragmentAddManualTicketBindingImpl;

/**
 * What the data binding compiler would generate: turns the app's data binding layouts, found by
 * their root's tag, into their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String FRAGMENT_ADD_MANUAL_TICKET = "layout/fragment_add_manual_ticket_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_add_manual_ticket) {
            Object tag = view.getTag();
            // The root tag must match exactly. A known layout id with any other root tag is an
            // error, not an unknown layout.
            if (FRAGMENT_ADD_MANUAL_TICKET.equals(tag)) {
                return new FragmentAddManualTicketBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_manual_ticket is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout given as several root views has a binding here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return FRAGMENT_ADD_MANUAL_TICKET.equals(tag) ? R.layout.fragment_add_manual_ticket : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the two ids in BR have names; any other id gives null.
        return localId == BR.viewModel ? "viewModel" : localId == BR._all ? "_all" : null;
    }
}
