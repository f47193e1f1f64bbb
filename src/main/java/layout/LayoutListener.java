package layout;

public interface LayoutListener {
}
