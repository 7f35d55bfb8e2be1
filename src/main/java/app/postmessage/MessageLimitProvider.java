/*
 * Gets the message limit from the user in the fragment's lazyOwnerState by walking user, plan and
 * limits, and returns null as soon as any step is null; a present limit is returned as is.
 */
package app.postmessage;

import co.selnenia.blisskeyboard.data.repository.user.model.Limit;
import co.selnenia.blisskeyboard.data.repository.user.model.Plan;
import co.selnenia.blisskeyboard.data.repository.user.model.User;

import kotlin.jvm.functions.Function0;

public final class MessageLimitProvider implements Function0 {

    public final PostMessageFragment owner;

    public MessageLimitProvider(PostMessageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        // Unlike MessageCountProvider, there is no default here, so callers must handle a null
        // result.
        User user = (User) this.owner.lazyOwnerState.getValue();
        if (user == null) {
            return null;
        }
        Plan plan = user.getPlan();
        if (plan == null) {
            return null;
        }
        Limit limits = plan.getLimits();
        if (limits == null) {
            return null;
        }
        return limits.getMessageLimit();
    }
}
