/*
 * Contract exposing a QName, an OutputKind, and flags for ignored and optional values.
 */
package app.xml.serialization;

import javax.xml.namespace.QName;

import nl.adaptivity.xmlutil.serialization.OutputKind;

public interface XmlValueDescriptor {
    QName getQName();

    OutputKind getOutputKind();

    boolean isIgnored();

    boolean isOptional();
}
