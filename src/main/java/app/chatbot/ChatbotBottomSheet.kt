package app.chatbot

/**
 * The chatbot bottom sheet that home's next-step card opens (by the tag "ChatbotBottomSheet", with
 * the STYLE_ARG and INITIAL_STATE_ARG arguments app.sheet.BottomSheetFragment reads):
 * [ReopenPromptFragment], the chatbot part's bottom sheet, under the name its callers use.
 */
typealias ChatbotBottomSheet = ReopenPromptFragment

/** Closes the sheet, as a pick in it does before the page it opens. */
fun ChatbotBottomSheet.dismissSheet() = dismiss()
