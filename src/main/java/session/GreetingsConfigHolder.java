package session;

import androidx.fragment.app.h_2;

import com.torvotra.www.entity.GreetingsConfigEntity;

import java.util.Collections;

/**
 * The greetings component's config store; its one view is GreetingsView.
 */
public final class GreetingsConfigHolder extends h_2<GreetingsConfigEntity> {
    public GreetingsConfigHolder() {
        super(2, "greetings_config", GreetingsConfigEntity.class,
                Collections.singletonList("com.torvotra.www.ui.view.comps.GreetingsView"));
    }
}
