/*
 * Applies default XML format settings: automatic polymorphism, no XML declaration, no indentation
 * and non-pedantic parsing. A DefaultXmlSerializationPolicy is rebuilt with its second argument
 * set to false and its other settings kept; any other policy is left unchanged.
 */
package io.ktor.serialization.kotlinx.xml

import nl.adaptivity.xmlutil.XmlDeclMode
import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy
import xmlconfig.StoreUpdate

internal object DefaultXmlSetup : (StoreUpdate) -> Unit {
    public override fun invoke(builder: StoreUpdate) {
        builder.autoPolymorphic = true
        builder.xmlDeclMode = XmlDeclMode.None
        builder.indentString = ""
        builder.pedantic = false
        val policy = builder.policy as? DefaultXmlSerializationPolicy
        if (policy != null) {
            builder.policy = DefaultXmlSerializationPolicy(
                policy.pedantic,
                false,
                policy.encodeDefault,
                policy.unknownChildHandler,
                policy.typeDiscriminatorName
            )
        }
    }
}
