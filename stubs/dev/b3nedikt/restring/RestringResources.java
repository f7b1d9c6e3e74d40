/*
 * Part of the stand-in for restring (not served here): Resources over the same assets, metrics and
 * configuration as the packaged ones, whose string lookups return the string put at run time for
 * the current Restring locale when there is one.
 */
package dev.b3nedikt.restring;

import android.content.res.Resources;

final class RestringResources extends Resources {

    @SuppressWarnings("deprecation")
    RestringResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }

    private CharSequence runtimeText(int id) {
        if (Restring.isEmpty()) {
            return null;
        }
        try {
            return "string".equals(getResourceTypeName(id)) ? Restring.find(getResourceEntryName(id)) : null;
        } catch (NotFoundException e) {
            return null;
        }
    }

    @Override
    public CharSequence getText(int id) throws NotFoundException {
        CharSequence text = runtimeText(id);
        return text != null ? text : super.getText(id);
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        CharSequence text = runtimeText(id);
        return text != null ? text : super.getText(id, def);
    }

    @Override
    public String getString(int id) throws NotFoundException {
        return getText(id).toString();
    }

    @Override
    public String getString(int id, Object... formatArgs) throws NotFoundException {
        return String.format(getConfiguration().locale, getString(id), formatArgs);
    }
}
