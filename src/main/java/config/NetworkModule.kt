package config

/** The app component's module for network access; BoardsAppBase creates it with the others. */
class NetworkModule
