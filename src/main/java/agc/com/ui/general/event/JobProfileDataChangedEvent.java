/*
 * An event with the fixed target name "InternetConnectionEvent"'s sibling name
 * "JobProfileDataChangedEvent", telling which part of a job profile changed.
 */
package agc.com.ui.general.event;

public class JobProfileDataChangedEvent extends BaseEvent {

    /**
     * The TYPE_ constants 0 to 7 are the values passed to the constructor and read back by
     * getType.
     */
    public static final int TYPE_BASIC_INFO_CHANGED = 0;
    public static final int TYPE_INFORMATION_CHANGED = 1;
    public static final int TYPE_SUMMARY_CHANGED = 2;
    public static final int TYPE_ACTIVITIES_INFO_CHANGED = 3;
    public static final int TYPE_ACTIVITIES_EDUCATION_CHANGED = 4;
    public static final int TYPE_ACTIVITIES_EMPLOYMENT_HISTORY_CHANGED = 5;
    public static final int TYPE_ACTIVITIES_LANGUAGE_CHANGED = 6;
    public static final int TYPE_ACTIVITIES_SKILLS_CHANGED = 7;

    /**
     * Starts at -1 but is always overwritten by the constructor.
     */
    private int mType = -1;
    public JobProfileDataChangedEvent(int type) {
        super("JobProfileDataChangedEvent");
        this.mType = type;
    }

    public int getType() {
        return mType;
    }
}
