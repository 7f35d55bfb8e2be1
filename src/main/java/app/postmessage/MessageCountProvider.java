/*
 * Reads the message usage count of the user held in the fragment's lazyOwnerState, and falls back
 * to 0 when the user, its usage or the messages count is null. For example, a usage with 7
 * messages returns 7.
 */
package app.postmessage;

import co.selnenia.blisskeyboard.data.repository.user.model.Usage;
import co.selnenia.blisskeyboard.data.repository.user.model.User;

import kotlin.jvm.functions.Function0;

public final class MessageCountProvider implements Function0 {

    public final PostMessageFragment owner;

    public MessageCountProvider(PostMessageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        Usage usage;
        Integer messages;
        User user = (User) this.owner.lazyOwnerState.getValue();
        return user == null || (usage = user.getUsage()) == null || (messages = usage.getMessages()) == null ? 0 : messages;
    }
}
