package com.quararex.mcommon.country;

import android.content.Context;

import com.quararex.mcommon.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the country list with calling codes that ships with the app (raw resource {@code mc_countries}:
 * lines "letter,name,code", grouped by letter in alphabetical order; lines starting with '#' are comments).
 */
public final class CountryUtil {

    private CountryUtil() {
    }

    /**
     * Reads the list into {@code groupedCountries} (one list per letter, in file order) and
     * {@code letterIndexes} (each letter with the row its group starts at, counting one header row per
     * group). Runs on the calling thread; a read error leaves what was read so far.
     */
    public static void loadCountries(Context context, List<List<Country>> groupedCountries,
                                     List<LetterIndex> letterIndexes) {
        InputStream in = context.getResources().openRawResource(R.raw.mc_countries);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            List<Country> group = null;
            char groupLetter = 0;
            int row = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split(",");
                if (parts.length < 3 || parts[0].isEmpty()) {
                    continue;
                }
                char letter = Character.toUpperCase(parts[0].charAt(0));
                if (group == null || letter != groupLetter) {
                    group = new ArrayList<>();
                    groupLetter = letter;
                    groupedCountries.add(group);
                    letterIndexes.add(new LetterIndex(letter, row));
                    row++;
                }
                group.add(new Country(parts[1].trim(), parts[2].trim(), letter));
                row++;
            }
        } catch (IOException e) {
            // keep what was read
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
