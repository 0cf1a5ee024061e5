/*
 * Coroutines subclass wrapping a single QName fixed at construction.
 */
package app.xml.serialization;

import app.logging.lazy.Coroutines;

import javax.xml.namespace.QName;

public final class QNameDescriptor extends Coroutines {
    public final QName qName;

    public QNameDescriptor(QName qName) {
        this.qName = qName;
    }
}
