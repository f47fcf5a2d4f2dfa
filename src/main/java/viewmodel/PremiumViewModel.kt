package viewmodel

import androidx.lifecycle.ViewModel

/**
 * View model of the paywall screens, handed to their bindings as the layout variable viewModel.
 * The screens keep their state themselves, so it holds nothing yet.
 */
class PremiumViewModel : ViewModel()
