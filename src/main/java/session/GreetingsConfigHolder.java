package session;

import app.config.ComponentConfigStore;

import com.torvotra.www.entity.GreetingsConfigEntity;

import java.util.Collections;

/**
 * The greetings component's config store; its one view is GreetingsView.
 */
public final class GreetingsConfigHolder extends ComponentConfigStore<GreetingsConfigEntity> {
    public GreetingsConfigHolder() {
        super(2, "greetings_config", GreetingsConfigEntity.class,
                Collections.singletonList("com.torvotra.www.ui.view.comps.GreetingsView"));
    }
}
