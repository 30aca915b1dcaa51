package org.vaadin.spacewrapper;

import com.vaadin.terminal.Sizeable;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;

/**
 * Layout that wraps one component and gives it margins and paddings, which reach the browser as
 * that component's inline CSS.
 */
public class SpaceWrapper extends CssLayout {
	/** The sides in CSS order, which is also the order of the two arrays below. */
	private static final String[] SIDES = { "top", "right", "bottom", "left" };

	/** CSS sizes as given; an empty one means that side has no margin or padding. */
	private final String[] margins = { "", "", "", "" };
	private final String[] paddings = { "", "", "", "" };

	public SpaceWrapper(Component toBeWrapped) {
		addComponent(toBeWrapped);
	}

	public void setMarginTop(int px) {
		setMarginTop(px + "px");
	}

	public void setMarginTop(String size) {
		set(margins, 0, size);
	}

	public void setMarginRight(int px) {
		setMarginRight(px + "px");
	}

	public void setMarginRight(String size) {
		set(margins, 1, size);
	}

	public void setMarginBottom(int px) {
		setMarginBottom(px + "px");
	}

	public void setMarginBottom(String size) {
		set(margins, 2, size);
	}

	public void setMarginLeft(int px) {
		setMarginLeft(px + "px");
	}

	public void setMarginLeft(String size) {
		set(margins, 3, size);
	}

	public void setPaddingTop(int px) {
		setPaddingTop(px + "px");
	}

	public void setPaddingTop(String size) {
		set(paddings, 0, size);
	}

	public void setPaddingRight(int px) {
		setPaddingRight(px + "px");
	}

	public void setPaddingRight(String size) {
		set(paddings, 1, size);
	}

	public void setPaddingBottom(int px) {
		setPaddingBottom(px + "px");
	}

	public void setPaddingBottom(String size) {
		set(paddings, 2, size);
	}

	public void setPaddingLeft(int px) {
		setPaddingLeft(px + "px");
	}

	public void setPaddingLeft(String size) {
		set(paddings, 3, size);
	}

	private void set(String[] sizes, int side, String size) {
		sizes[side] = size;
		requestRepaint();
	}

	@Override
	protected String getCss(Component c) {
		// Every side is sent, an empty one as "margin-top: ;": the browser keeps earlier inline
		// styles that are not overwritten, a blank value removes one, and a rule with nothing
		// after its colon would stop the browser reading the rest.
		return css("margin", margins) + css("padding", paddings);
	}

	private static String css(String property, String[] sizes) {
		StringBuilder css = new StringBuilder();
		for (int i = 0; i < SIDES.length; i++) {
			css.append(property).append('-').append(SIDES[i]).append(": ").append(sizes[i]).append(';');
		}
		return css.toString();
	}

	/** The margins and paddings as the browser gets them, and the size, for an XHTML label. */
	public String asHtmlString() {
		return "Margins (top, right, bottom, left): " + html(margins) + "<br/>Paddings: " + html(paddings)
				+ "<br/>Width: " + size(getWidth(), getWidthUnits()) + ", height: "
				+ size(getHeight(), getHeightUnits());
	}

	private static String html(String[] sizes) {
		StringBuilder html = new StringBuilder();
		for (String size : sizes) {
			html.append(html.length() == 0 ? "" : ", ").append(size.isEmpty() ? "-" : size);
		}
		return html.toString();
	}

	private static String size(float size, int units) {
		return size == Sizeable.SIZE_UNDEFINED ? "undefined"
				: String.valueOf(size).replaceFirst("\\.0$", "") + Sizeable.UNIT_SYMBOLS[units];
	}
}
