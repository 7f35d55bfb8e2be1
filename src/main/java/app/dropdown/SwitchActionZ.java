package app.dropdown;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.widget.Toast;

import app.pages.MainPagerEffect;
import app.util.FeatureFlags;

import co.selnenia.blisskeyboard.BoardsApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;


public final class SwitchActionZ implements Function0 {
    // Kind 0 resets the state and runs the callback when allowed; other kinds launch MainPagerEffect.
    public final int kind;
    public final Object state;
    public final Object payload;

    public SwitchActionZ(int kind, Object state, Object payload) {
        this.kind = kind;
        this.state = state;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int switchKind = this.kind;
        Object secondField = this.payload;
        Object firstField = this.state;
        switch (switchKind) {
            case 0: {
                // Kind 0 requires state to be a MutableState and payload a Function0. Other types throw
                // ClassCastException.
                MutableState mutableState = (MutableState) firstField;
                Function0 function0 = (Function0) secondField;
                // This reset happens even when the flag blocks the callback.
                mutableState.setValue(Boolean.FALSE);
                if (FeatureFlags.isEnabled()) {
                    function0.invoke();
                } else {
                    Context appContext = BoardsApp.appContext;
                    Toast.makeText(BoardsApp.getAppContext(), co.selnenia.blisskeyboard.R.string.app_apply_free_access_only, 1).show();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any nonzero kind casts state to ModalBottomSheetState and payload to CoroutineScope.
                ModalBottomSheetState drawerState = (ModalBottomSheetState) firstField;
                CoroutineScope coroutineScope = (CoroutineScope) secondField;
                // MainPagerEffect is launched only while the sheet is visible. Otherwise nothing
                // happens.
                if (drawerState.isVisible()) {
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainPagerEffect(drawerState));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
