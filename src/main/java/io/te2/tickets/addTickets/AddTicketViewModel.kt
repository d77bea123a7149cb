package io.te2.tickets.addTickets

import androidx.databinding.BaseObservable

/**
 * The add-ticket screen's view model; its AddTicketObservable is the layout's viewModel variable.
 */
class AddTicketViewModel {

    class AddTicketObservable : BaseObservable()
}
