/*
 * Builds a single-window demo that lets a user change the size, margins and paddings of a
 * SpaceWrapper around a small horizontal layout and shows the wrapper's own description above it.
 * The SpaceWrapper and its text fields are kept in fields so the shared value-change handler can
 * read every input again on each change. The width and height fields each carry two listeners: one
 * resizes the wrapper, the other reapplies margins and paddings and refreshes the info label. A
 * button and a checkbox change the wrapped content and the outer layout's height.
 */
package org.vaadin.spacewrapper;

import com.vaadin.Application;
import com.vaadin.data.Property.ValueChangeEvent;
import com.vaadin.data.Property.ValueChangeListener;
import com.vaadin.ui.Button;
import com.vaadin.ui.Button.ClickEvent;
import com.vaadin.ui.CheckBox;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.TextField;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

/**
 * The class is the value-change listener for all ten size fields, so a change in any one of them
 * runs the same handler.
 */
public class SpacewrapperApplication extends Application implements ValueChangeListener {
	private TextField tf;
	private TextField tf2;
	private TextField tf3;
	private TextField tf4;
	
	private SpaceWrapper sw;
	private TextField tf5;
	private TextField tf6;

	/**
	 * Used both as the wrapper's first width and as the width field's first value, so the field
	 * starts out showing the real width.
	 */
	private String startVal = "40%";

	private TextField tfP;
	private TextField tfP2;
	private TextField tfP3;
	private TextField tfP4;
	private Label first;
	
    @Override
    public void init() {
        Window mainWindow = new Window("Spacewrapper Application");
        setTheme("spacewrappertheme");
        
        final HorizontalLayout toBeWrapped = new HorizontalLayout();
        toBeWrapped.addComponent(new Label("Label in a wrapped layout"));
        Label hej2 = new Label("Label in a wrapped layout");
        toBeWrapped.addComponent(hej2);
        
        // The wrapped layout is kept final so the button's click listener below can keep adding to
        // it after init returns.
        sw = new SpaceWrapper(toBeWrapped);
        sw.setStyleName("red");
        sw.setWidth(startVal);
        // The window's first content layout is replaced by setContent below, and the wrapper is
        // then added to the new vertical layout.
        mainWindow.addComponent(sw);
        setMainWindow(mainWindow);
        
        final VerticalLayout vl = new VerticalLayout();
        vl.setStyleName("blue");
        mainWindow.setContent(vl);
        
        // The label renders XHTML, so the wrapper's description is shown as markup rather than as
        // escaped text.
        first = new Label("<b>Wrapper info:</b> " + sw.asHtmlString(), Label.CONTENT_XHTML);
        vl.addComponent(first);
        vl.addComponent(sw);
        // An expand ratio only hands out spare height once the vertical layout has a fixed height,
        // which the checkbox sets to 500px.
        vl.setExpandRatio(sw, 1f);
        
        // margin fields
        tf = new TextField("Top");
        tf2 = new TextField("Right");
        tf3 = new TextField("Bottom");
        tf4 = new TextField("Left");
        tf.setColumns(3);
        // Immediate mode sends each edit to the server as soon as the field changes, so the
        // listeners run without a separate submit.
        tf.setImmediate(true);
        tf.addListener(this);
        tf2.setColumns(3);
        tf2.setImmediate(true);
        tf2.addListener(this);
        tf3.setColumns(3);
        tf3.setImmediate(true);
        tf3.addListener(this);
        tf4.setColumns(3);
        tf4.setImmediate(true);
        tf4.addListener(this);
        
        // padding fields
        tfP = new TextField("Top");
        tfP2 = new TextField("Right");
        tfP3 = new TextField("Bottom");
        tfP4 = new TextField("Left");
        tfP.setColumns(3);
        tfP.setImmediate(true);
        tfP.addListener(this);
        tfP2.setColumns(3);
        tfP2.setImmediate(true);
        tfP2.addListener(this);
        tfP3.setColumns(3);
        tfP3.setImmediate(true);
        tfP3.addListener(this);
        tfP4.setColumns(3);
        tfP4.setImmediate(true);
        tfP4.addListener(this);
        
        tf5 = new TextField("Width");        
        tf5.setColumns(6);
        // The value is set before any listener is added, so no listener runs for this first value.
        tf5.setValue(startVal);
        tf5.setImmediate(true);
        tf5.addListener(new ValueChangeListener() {
			
			@Override
			public void valueChange(ValueChangeEvent event) {
				sw.setWidth((String) tf5.getValue());
			}
		});
        // Listeners run in the order they were added, so the header is written after the new size.
        tf5.addListener(this);
        tf6 = new TextField("Height");
        tf6.setColumns(6);
        tf6.setImmediate(true);
        tf6.addListener(new ValueChangeListener() {
			
			@Override
			public void valueChange(ValueChangeEvent event) {
				sw.setHeight((String) tf6.getValue());
			}
		});
        tf6.addListener(this);
        
        Button b2 = new Button("Add a button to the layout");
        // Ticking gives the outer layout a fixed height, which is what lets the wrapper's expand
        // ratio and a percentage height take effect.
        final CheckBox cb = new CheckBox("Set outer layout height 500px (and expand the Wrapper)");
        cb.setImmediate(true);
        cb.addListener(new ValueChangeListener() {
			
			@Override
			public void valueChange(ValueChangeEvent event) {
				if(cb.booleanValue())
					vl.setHeight("500px");
				else
					// Only the height: vl keeps its full width, which the wrapper's percentage width
					// resolves against.
					vl.setHeight(null);
			}
		});
        b2.addListener(new Button.ClickListener() {
			
			@Override
			public void buttonClick(ClickEvent event) {
				// Each click appends another new button, so repeated clicks keep growing the
				// wrapped layout.
				toBeWrapped.addComponent(new Button("Added"));
			}
		});
        
        HorizontalLayout hl = new HorizontalLayout();
        hl.setSpacing(true);
        vl.addComponent(hl);
        hl.addComponent(new Label("<b>Margins: </b>", Label.CONTENT_XHTML));
        hl.addComponent(tf);
        hl.addComponent(tf2);
        hl.addComponent(tf3);
        hl.addComponent(tf4);
        
        HorizontalLayout hlP = new HorizontalLayout();
        hlP.setSpacing(true);
        vl.addComponent(hlP);
        hlP.addComponent(new Label("<b>Paddings: </b>", Label.CONTENT_XHTML));
        hlP.addComponent(tfP);
        hlP.addComponent(tfP2);
        hlP.addComponent(tfP3);
        hlP.addComponent(tfP4);
        
        HorizontalLayout hl2 = new HorizontalLayout();
        hl2.setSpacing(true);
        Label ll = new Label("<b>Width and Height for the wrapper</b>", Label.CONTENT_XHTML);
        ll.setStyleName("down");
        hl2.addComponent(ll);
        hl2.addComponent(tf5);
        hl2.addComponent(tf6);
        
        HorizontalLayout hl3 = new HorizontalLayout();
        hl3.setSpacing(true);
        hl3.addComponent(b2);
        hl3.addComponent(cb);
        
        vl.addComponent(hl2);
        vl.addComponent(hl3);
        vl.addComponent(new Label("Note! You can also specify the size units (em/px/mm...)"));

    }

	// Numeric input is applied as a plain number, anything else as a CSS size string
	@Override
	public void valueChange(ValueChangeEvent event) {
		try {
			// Integer.parseInt does no trimming, so "10" takes the number setter while " 10",
			// "1em" or an empty field throws and falls through to the string setter;
			// parseInt(null) throws too, so a null value also lands in the string branch.
			int up = Integer.parseInt((String) tf.getValue());
			sw.setMarginTop(up);
		} catch (Exception e) {
			sw.setMarginTop((String) tf.getValue());
		}
		try {
			int right = Integer.parseInt((String) tf2.getValue());
			sw.setMarginRight(right);
		} catch (Exception e) {
			sw.setMarginRight((String) tf2.getValue());
		}
		try {
			int down = Integer.parseInt((String) tf3.getValue());
			sw.setMarginBottom(down);
		} catch (Exception e) {
			sw.setMarginBottom((String) tf3.getValue());
		}
		try {
			int left = Integer.parseInt((String) tf4.getValue());
			sw.setMarginLeft(left);
		} catch (Exception e) {
			sw.setMarginLeft((String) tf4.getValue());
		}
		
		// Paddings follow the same number-or-string rule, and all eight values are applied again
		// on each call, whichever field actually changed.
		try {
			int up = Integer.parseInt((String) tfP.getValue());
			sw.setPaddingTop(up);
		} catch (Exception e) {
			sw.setPaddingTop((String) tfP.getValue());
		}
		try {
			int right = Integer.parseInt((String) tfP2.getValue());
			sw.setPaddingRight(right);
		} catch (Exception e) {
			sw.setPaddingRight((String) tfP2.getValue());
		}
		try {
			int down = Integer.parseInt((String) tfP3.getValue());
			sw.setPaddingBottom(down);
		} catch (Exception e) {
			sw.setPaddingBottom((String) tfP3.getValue());
		}
		try {
			int left = Integer.parseInt((String) tfP4.getValue());
			sw.setPaddingLeft(left);
		} catch (Exception e) {
			sw.setPaddingLeft((String) tfP4.getValue());
		}
		// Refreshed after every change so the header matches the wrapper.
		first.setValue("<b>Wrapper info:</b> " + sw.asHtmlString());
	}
}
