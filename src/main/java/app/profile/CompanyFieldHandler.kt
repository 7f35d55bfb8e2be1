package app.profile

/**
 * Sets [ProfileViewModel.companyChanged] when the company differs from the persisted value,
 * then pushes the new value to the ViewModel's UI state and re-validates the form.
 */
class CompanyFieldHandler(
    private val fragment: ProfileItemFragment
) : (String) -> Unit {

    override fun invoke(company: String) {
        val vm = fragment.viewModel
        // With no folder item loaded, any company, even empty, counts as changed.
        vm.companyChanged = company != vm.folderItem?.profile?.company
        vm.updateUiState(CompanyUpdate(company = company, viewModel = vm))
    }
}
