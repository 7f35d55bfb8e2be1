package app.di2

/** The app component's module for the device's own services (telephony, input methods); BoardsAppBase creates it with the others. */
class LocalDeviceModule
