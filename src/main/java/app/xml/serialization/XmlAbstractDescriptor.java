/*
 * Base for descriptors that adds one flag, isInlineOrdered, to the superclass state and fixes b()
 * and d() to false. The flag is decided once in the constructor, and equals and hashCode both take
 * it into account together with the superclass result.
 */
package app.xml.serialization;

import androidx.recyclerview.widget.J_2;

public abstract class XmlAbstractDescriptor extends nl.adaptivity.xmlutil.serialization.structure.c_2 {
    public final boolean isInlineOrdered;

    public XmlAbstractDescriptor(nl.adaptivity.xmlutil.serialization.f_2 context, XmlElementDescriptor parentTag, XmlElementDescriptor attr) {
        super(context.d, parentTag, attr);
        // A CommonDialogHandler marked unordered forces false; any other attr takes the value of
        // context.d.m(parentTag, attr).
        this.isInlineOrdered = (attr instanceof CommonDialogHandler) && ((CommonDialogHandler) attr).unordered ? false : context.d.m(parentTag, attr);
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // instance even with matching fields.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        XmlAbstractDescriptor xmlAbstractDescriptor = (XmlAbstractDescriptor) other;
        return this.isInlineOrdered == xmlAbstractDescriptor.isInlineOrdered;
    }

    @Override
    public int hashCode() {
        // Mixes super.hashCode() and isInlineOrdered through J_2.d with multiplier 31, plus
        // constant false terms, matching the inputs equals compares.
        return Boolean.hashCode(false) + J_2.d(false, J_2.d(this.isInlineOrdered, super.hashCode() * 31, 31), 31);
    }
}
