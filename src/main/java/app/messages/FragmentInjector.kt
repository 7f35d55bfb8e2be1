package app.messages

/**
 * Field injection of the messages feed; the fragment component implements it and MessagesFragment
 * casts its generated component to it on attach.
 */
interface FragmentInjector {
    fun inject(fragment: MessagesFragment)
}
