/*
 * Declares one inject method taking an AppNotificationsFragment screen.
 */
package app.notifications;

public interface OnboardingHost {
	void inject(AppNotificationsFragment screen);
}
