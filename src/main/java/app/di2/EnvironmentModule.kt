package app.di2

/** The app component's module for the build environment and its endpoints; BoardsAppBase creates it with the others. */
class EnvironmentModule
