package screens

/** Analytics source of events sent from the destination picker (dorvotro.InsertContentFragment). */
const val DESTINATION_PICKER = "destination_picker"
