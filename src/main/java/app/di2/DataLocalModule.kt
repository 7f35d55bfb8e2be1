package app.di2

/** The app component's module for data kept on the device; BoardsAppBase creates it with the others. */
class DataLocalModule
