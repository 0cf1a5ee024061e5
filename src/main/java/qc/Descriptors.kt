package qc

// kotlinx.serialization.descriptors under the short names that the app's files use.

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
typealias a_2 = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
