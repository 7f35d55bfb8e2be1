package app.di2

/** The app component's module for boards and their content; BoardsAppBase creates it with the others. */
class BoardsModule
