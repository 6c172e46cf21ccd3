/*
 * Builds a context whose resources use one given locale by copying the base context's
 * configuration, changing its locales and asking the platform for a matching configuration
 * context. The copy leaves the base context's configuration untouched. LocaleList and setLocales
 * need API level 24 or later.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Wraps a context so that its resources use the given locale.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale newLocale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocales(new LocaleList(newLocale));
        return new ContextWrapper(context.createConfigurationContext(configuration));
    }
}
