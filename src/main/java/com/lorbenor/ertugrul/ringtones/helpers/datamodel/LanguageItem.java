/*
 * A language entry with fixed code, display name and int flag value, plus a mutable selection
 * flag. equals, hashCode and toString all cover the four fields.
 */
package com.lorbenor.ertugrul.ringtones.helpers.datamodel;

import java.util.Objects;

public final class LanguageItem {

    public final String languageCode;

    public final String languageName;

    public final int countryFlag;

    /**
     * This is the only mutable field, yet equals and hashCode both include it. Toggling it changes
     * the item's hash, so an item stored in a HashSet or used as a HashMap key cannot be found
     * after the flip.
     */
    public boolean isSelected;

    public LanguageItem(String languageCode, int countryFlag, String languageName) {
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.countryFlag = countryFlag;
        this.isSelected = false;
    }

    @Override
    public int hashCode() {
        // Calls hashCode directly on languageCode and languageName, so both must be non-null here.
        // equals, by contrast, compares them null-safely through Objects.equals.
        int hashCode = languageCode.hashCode();
        int result = (hashCode * 31) + languageName.hashCode();

        result = (result * 31) + countryFlag;
        result = (result * 31) + (isSelected ? 1231 : 1237);

        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageItem)) {
            return false;
        }

        LanguageItem languageItem = (LanguageItem) other;

        if (!Objects.equals(languageCode, languageItem.languageCode)) {
            return false;
        }
        if (!Objects.equals(languageName, languageItem.languageName)) {
            return false;
        }
        if (countryFlag != languageItem.countryFlag) {
            return false;
        }
        // Two items with the same code, name and flag are unequal when only one of them is
        // selected.
        return isSelected == languageItem.isSelected;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LanguageItem(languageCode=");
        sb.append(languageCode);
        sb.append(", languageName=");
        sb.append(languageName);
        sb.append(", countryFlag=");
        sb.append(countryFlag);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
