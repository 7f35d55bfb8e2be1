package app.di2

/** The app component's module for the app's preferences; BoardsAppBase creates it with the others. */
class PreferenceModule
