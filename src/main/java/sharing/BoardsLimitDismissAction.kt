package sharing

/** The boards-limit popup's dismissal is case 2 of [FreemiumPopupAction]. */
typealias BoardsLimitDismissAction = FreemiumPopupAction
