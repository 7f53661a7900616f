/*
 * Dialog callback for logging out. It clears the stored user value, posts a run of MessageEvents
 * with origin 2, then opens LoginActivity and finishes the hosting SettingActivity. invoke
 * delegates to handle and returns Unit. The steps run in that order, so storage and events are
 * already changed by the time a null parentActivity is found.
 */
package app.home.listeners;

import a.c.a.a.EventChain;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;

import com.solratra.android.madou.ui.activity.LoginActivity;
import com.solratra.android.madou.ui.activity.SettingActivity;

import app.ui.data.event.MessageEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class LogoutAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final SettingFragment owner;

    public LogoutAction(SettingFragment settingsPreferenceFragment) {
        super(1);
        this.owner = settingsPreferenceFragment;
    }

    public final void handle(MaterialDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "it");
        // forget the stored user
        SPUtils.getInstance("cookie").put("user", "");
        // Events are chained through the same helper in this order, which posts each one; each
        // result gets the next type, all with origin 2, and the last is posted below.
        MessageEvent event = new MessageEvent();
        // Types run 3, 4, 5, 6, 15 and 2 on the chained objects and 18 on the final one. Each new
        // object comes back from EventChain.postAndCreate and is filled in before the next call.
        event.type = 3;
        event.origin = 2;
        MessageEvent event2 = EventChain.postAndCreate(event);
        event2.type = 4;
        event2.origin = 2;
        MessageEvent event3 = EventChain.postAndCreate(event2);
        event3.type = 5;
        event3.origin = 2;
        MessageEvent event4 = EventChain.postAndCreate(event3);
        event4.type = 6;
        event4.origin = 2;
        MessageEvent event5 = EventChain.postAndCreate(event4);
        event5.type = 15;
        event5.origin = 2;
        MessageEvent event6 = EventChain.postAndCreate(event5);
        event6.type = 2;
        event6.origin = 2;
        MessageEvent event7 = EventChain.postAndCreate(event6);
        event7.type = 18;
        event7.origin = 2;
        EventBus.getDefault().post(event7);
        // LoginActivity is started before the settings activity is finished, so the new screen is
        // requested while the host still exists.
        Fragment fragment = this.owner;
        SettingActivity settingActivity = this.owner.parentActivity;
        if (settingActivity != null) {
            fragment.startActivity(new Intent(settingActivity, LoginActivity.class));
            SettingActivity settingActivity2 = this.owner.parentActivity;
            if (settingActivity2 != null) {
                settingActivity2.finish();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
            throw null;
        }
        // Reached when parentActivity is null: UninitializedPropertyAccessException is thrown
        // after the user value has been cleared and all events posted.
        Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
        throw null;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(MaterialDialog dialog) {
        handle(dialog);
        return Unit.INSTANCE;
    }
}
