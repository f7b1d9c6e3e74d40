/*
 * Maps dot sizes to numbers through one fixed table that can be reached by DotSize constant or by
 * int index: TINY/0 gives 10, SMALL/1 gives 15, MEDIUM/2 gives DEFAULT_DOTS_SIZE (20), BIG/3 gives
 * 30 and HUGE/4 gives 40.
 */
package agc.com.ui.widget.loading_dots;

public class ConvertorImpl implements Convertor {

    @Override
    public int convertDotSize(DotSize value) {
        // Starts at the default, so any constant not matched below still yields 20; a null
        // argument throws NullPointerException at the switch.
        int dotSize = DotsLoadingConstants.DEFAULT_DOTS_SIZE;
        switch (value) {
            case TINY:
                dotSize = 10;
                break;
            case SMALL:
                dotSize = 15;
                break;
            case MEDIUM:
                dotSize = DotsLoadingConstants.DEFAULT_DOTS_SIZE;
                break;
            case BIG:
                dotSize = 30;
                break;
            case HUGE:
                dotSize = 40;
                break;
        }
        return dotSize;
    }

    @Override
    public int convertDotSize(int value) {
        int dotSize;
        // Indexes follow the DotSize declaration order, so an ordinal() can be passed here; any
        // other int, such as -1 or 7, falls to default and gives 20.
        switch (value) {
            case 0:
                dotSize = 10;
                break;
            case 1:
                dotSize = 15;
                break;
            case 2:
                dotSize = DotsLoadingConstants.DEFAULT_DOTS_SIZE;
                break;
            case 3:
                dotSize = 30;
                break;
            case 4:
                dotSize = 40;
                break;
            default:
                dotSize = DotsLoadingConstants.DEFAULT_DOTS_SIZE;
        }
        return dotSize;
    }
}
