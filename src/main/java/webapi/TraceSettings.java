package webapi;

import java.util.List;

/** What WebView tracing records: predefined category sets, extra category patterns, and the buffer mode. */
public class TraceSettings {
    private final int predefinedCategories;
    private final List<String> customIncludedCategories;
    private final int tracingMode;

    /**
     * @param predefinedCategories a mask of android.webkit.TracingConfig.CATEGORIES_* values
     * @param customIncludedCategories category patterns to record as well
     * @param tracingMode android.webkit.TracingConfig.RECORD_UNTIL_FULL or RECORD_CONTINUOUSLY
     */
    public TraceSettings(int predefinedCategories, List<String> customIncludedCategories, int tracingMode) {
        this.predefinedCategories = predefinedCategories;
        this.customIncludedCategories = customIncludedCategories;
        this.tracingMode = tracingMode;
    }

    public int getPredefinedCategories() {
        return predefinedCategories;
    }

    public List<String> getCustomIncludedCategories() {
        return customIncludedCategories;
    }

    public int getTracingMode() {
        return tracingMode;
    }
}
