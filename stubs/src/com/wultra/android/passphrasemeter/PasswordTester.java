/*
 * STAND-IN, not the real thing: com.wultra passphrasemeter is served by no registry here. A plain
 * password rater with the members app.util2.PasswordStrengthChecker calls: loadDictionary reads a word
 * list from the app's assets when there is one, and a(password) rates the password by its length and
 * the kinds of characters it mixes, one step lower when it holds a word of the list.
 */
package com.wultra.android.passphrasemeter;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class PasswordTester {
    private static final PasswordTester INSTANCE = new PasswordTester();
    private final Set<String> words = new HashSet<>();

    public static PasswordTester getInstance() {
        return INSTANCE;
    }

    public void loadDictionary(AssetManager assets, String name) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(name), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.trim().length() > 3) words.add(line.trim().toLowerCase(Locale.ROOT));
            }
        } catch (IOException missing) {
            // No word list in the assets: passwords are rated without one
        }
    }

    public PasswordStrength a(String password) {
        int kinds = 0;
        if (password.matches(".*[a-z].*")) kinds++;
        if (password.matches(".*[A-Z].*")) kinds++;
        if (password.matches(".*[0-9].*")) kinds++;
        if (password.matches(".*[^a-zA-Z0-9].*")) kinds++;
        int score = Math.min(password.length() / 4, 3) + kinds - 2;
        String lower = password.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (lower.contains(word)) {
                score--;
                break;
            }
        }
        PasswordStrength[] all = PasswordStrength.values();
        return all[Math.max(0, Math.min(score, all.length - 1))];
    }
}
