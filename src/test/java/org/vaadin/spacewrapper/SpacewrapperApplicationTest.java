package org.vaadin.spacewrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.vaadin.terminal.Sizeable;
import com.vaadin.ui.AbstractField;
import com.vaadin.ui.AbstractOrderedLayout;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.Label;

/**
 * Tests of the demo's jobs, through the application as it joins itself: the components are found
 * from the main window's content, in the order init() adds them.
 */
public class SpacewrapperApplicationTest {
	private AbstractOrderedLayout outer;
	private SpaceWrapper sw;
	private AbstractOrderedLayout wrapped;

	@Before
	public void start() {
		SpacewrapperApplication app = new SpacewrapperApplication();
		app.init();
		outer = (AbstractOrderedLayout) app.getMainWindow().getContent();
		sw = (SpaceWrapper) outer.getComponent(1);
		wrapped = (AbstractOrderedLayout) sw.getComponent(0);
	}

	/** The component at index of the row of controls at row in the outer layout. */
	private Component control(int row, int index) {
		return ((AbstractOrderedLayout) outer.getComponent(row)).getComponent(index);
	}

	private String header() {
		return (String) ((Label) outer.getComponent(0)).getValue();
	}

	@Test
	public void buttonAddsOneButtonToTheWrappedLayoutPerClick() {
		Button add = (Button) control(5, 0);
		add.click();
		add.click();
		assertEquals(4, wrapped.getComponentCount());
		assertTrue(wrapped.getComponent(3) instanceof Button);
	}

	@Test
	public void checkboxSetsAndUnsetsTheOuterHeight() {
		AbstractField cb = (AbstractField) control(5, 1);
		cb.setValue(true);
		assertEquals(500, outer.getHeight(), 0);
		assertEquals(Sizeable.UNITS_PIXELS, outer.getHeightUnits());
		cb.setValue(false);
		assertEquals(Sizeable.SIZE_UNDEFINED, outer.getHeight(), 0);
		// The width the layout started with stays, so the wrapper's percentage width still resolves.
		assertEquals(100, outer.getWidth(), 0);
		assertEquals(Sizeable.UNITS_PERCENTAGE, outer.getWidthUnits());
	}

	/** Types an integer, a size with a unit and an empty value into the fields of one row. */
	private void checkSides(int row, String property, String number, String withUnit) {
		AbstractField top = (AbstractField) control(row, 1);
		top.setValue(number);
		assertTrue(sw.getCss(wrapped).contains(property + "-top: " + number + "px;"));
		assertTrue(header().contains(number + "px"));
		((AbstractField) control(row, 4)).setValue(withUnit);
		assertTrue(sw.getCss(wrapped).contains(property + "-left: " + withUnit + ";"));
		assertTrue(header().contains(withUnit));
		top.setValue("");
		// A blank value, not an absent rule, is what clears the side in the browser.
		assertTrue(sw.getCss(wrapped).contains(property + "-top: ;"));
		assertFalse(header().contains(number + "px"));
	}

	@Test
	public void marginFields() {
		checkSides(2, "margin", "12", "1.5em");
	}

	@Test
	public void paddingFields() {
		checkSides(3, "padding", "8", "2mm");
	}

	@Test
	public void sizeFieldsResizeTheWrapperAndTheHeader() {
		((AbstractField) control(4, 1)).setValue("300px");
		assertEquals(300, sw.getWidth(), 0);
		assertTrue(header().contains("Width: 300px"));
		((AbstractField) control(4, 2)).setValue("120px");
		assertEquals(120, sw.getHeight(), 0);
		assertTrue(header().contains("height: 120px"));
	}
}
