/*
 * Holds two callbacks, chosen by type. Type 0 runs a wrapped Function0 and returns Unit; any other
 * type builds member scopes for a package fragment. For that, it reads the binary-class map
 * through the fragment's first delegated property and asks the resolver for one scope per class.
 * It then drops null results and returns what ScopeUtils.filterScopes keeps, as a MemberScope
 * array.
 */
package app.menu;

import app.reflect.scopes.ShareLevelLambda;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import app.reflect.packages.AddItemsContinuation;
import app.reflect.packages.LazyPackageFragment;

import app.reflect.binary.BinaryClass;

import app.reflect.storage.BillingPeriod;
import app.scopes.ScopeUtils;

public final class ScopeResolverLambda implements Function0 {

    public final int type;
    public final Object target;

    public ScopeResolverLambda(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                AddItemsContinuation continuation = (AddItemsContinuation) target;
                LazyPackageFragment classDescriptor = continuation.packageFragment;
                // Only the map's values are used. An empty map gives filterScopes an empty list.
                Iterable<BinaryClass> descriptors = (Iterable<BinaryClass>) ((Map) BillingPeriod.getValue(
                        classDescriptor.binaryClasses, LazyPackageFragment.delegatedProperties[0])).values();
                ArrayList<ShareLevelLambda> scopes = new ArrayList<>();
                for (BinaryClass descriptor : descriptors) {
                    ShareLevelLambda scope = continuation.context.components.resolver.createScope(classDescriptor,
                            descriptor);
                    // Classes for which the resolver returns no scope are skipped, not added as
                    // null.
                    if (scope != null) {
                        scopes.add(scope);
                    }
                }
                // toArray with a zero-length array allocates a new array of the right size.
                return (MemberScope[]) ScopeUtils.filterScopes(scopes)
                        .toArray(new MemberScope[0]);
        }
    }
}
