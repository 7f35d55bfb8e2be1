/*
 * Holds a fixed set of typed lookup keys, each passed in at construction and exposed as a
 * read-only property next to the registry. The class has no behaviour of its own; it only gathers
 * the keys so that callers can reach each one by name.
 */
package app.metadata

import Eg.f_2
import Eg.h_2
import yg.a_2
import yg.b_2
import yg.c_2
import yg.m_2
import yg.p_2
import yg.r_2
import yg.t_2

/**
 * The class is open, so subclasses can add members. Every stored property is a val assigned once
 * from the argument of the same name, so an instance never changes after construction.
 */
open class MetadataAnnotationLookup(
    val extensionRegistry: f_2,
    packageFqName: h_2.e_2<*, *>,
    constructorAnnotation: h_2.e_2<c_2, List<a_2>>,
    classAnnotation: h_2.e_2<b_2, List<a_2>>,
    functionAnnotation: h_2.e_2<yg.h_2, List<a_2>>,
    propertyAnnotation: h_2.e_2<m_2, List<a_2>>,
    propertyGetterAnnotation: h_2.e_2<m_2, List<a_2>>,
    propertySetterAnnotation: h_2.e_2<m_2, List<a_2>>,
    enumEntryAnnotation: h_2.e_2<yg.f_2, List<a_2>>,
    compileTimeValue: h_2.e_2<m_2, a_2.b_2.c_2?>,
    parameterAnnotation: h_2.e_2<t_2, List<a_2>>,
    typeAnnotation: h_2.e_2<p_2, List<a_2>>,
    typeParameterAnnotation: h_2.e_2<r_2, List<a_2>>,
) {
    // packageFqName is accepted but not kept.
    val constructorAnnotation: h_2.e_2<c_2, List<a_2>> = constructorAnnotation
    val classAnnotation: h_2.e_2<b_2, List<a_2>> = classAnnotation
    val functionAnnotation: h_2.e_2<yg.h_2, List<a_2>> = functionAnnotation
    val propertyAnnotation: h_2.e_2<m_2, List<a_2>> = propertyAnnotation
    /**
     * The getter and setter keys share the key type m_2 with propertyAnnotation. Only these
     * separate properties keep the three apart, so passing arguments in the wrong order would
     * compile without error.
     */
    val propertyGetterAnnotation: h_2.e_2<m_2, List<a_2>> = propertyGetterAnnotation
    val propertySetterAnnotation: h_2.e_2<m_2, List<a_2>> = propertySetterAnnotation
    val enumEntryAnnotation: h_2.e_2<yg.f_2, List<a_2>> = enumEntryAnnotation
    /**
     * This is the only key whose value type is a single nullable a_2.b_2.c_2 rather than a
     * List<a_2>.
     */
    val compileTimeValue: h_2.e_2<m_2, a_2.b_2.c_2?> = compileTimeValue
    val parameterAnnotation: h_2.e_2<t_2, List<a_2>> = parameterAnnotation
    val typeAnnotation: h_2.e_2<p_2, List<a_2>> = typeAnnotation
    val typeParameterAnnotation: h_2.e_2<r_2, List<a_2>> = typeParameterAnnotation
}
