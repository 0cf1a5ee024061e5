/*
 * Contract for describing one serialized element: read-only accessors for its kind, type, policy,
 * structure, annotations and children, plus withParent, which takes a parent TypeInfo, OutputKind
 * and SerializerRef and returns another XmlElementDescriptor.
 */
package app.xml.serialization;

import app.kind.KindDescriptor;
import app.policy.PolicyInfo;
import app.serial.SerializerRef;
import app.types.TypeInfo;

import java.util.Collection;

import nl.adaptivity.xmlutil.serialization.OutputKind;

public interface XmlElementDescriptor {
    Collection getChildren();

    SerializerRef getAnnotations();

    OutputKind getOutputKind();

    PolicyInfo getPolicy();

    nl.adaptivity.xmlutil.serialization.structure.j_2 getStructure();

    XmlValueDescriptor getQName();

    KindDescriptor getSerialKind();

    TypeInfo getType();

    XmlElementDescriptor withParent(TypeInfo parent, OutputKind outputKind, SerializerRef serializer);
}
