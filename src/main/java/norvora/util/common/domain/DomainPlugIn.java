package norvora.util.common.domain;

import java.util.Locale;

/**
 * A plug-in can be associated with a Domain. It is then accessible by
 * all Domains that have that Domain as an ancestor. This mechanism allows
 * you to extend the functionality of the Domain package into specific Domain
 * Objects. As an example, it allows you to add custom validation plug-ins
 * to each Domain Object. Note that because of the inheritance mechanism,
 * plug-ins are loosely-specified which means they can be strongly-typed.
 * <p>
 * Another important use of the plug-in mechanism is for storing options for a
 * Domain or Domains. An "options" plug-in (identified by the name "options")
 * can also be inherited by child Domains and they can override the values in the
 * parent.
 * <p>
 * Because DomainPlugIn is an interface, the implementing classes are free to
 * extend other classes such as strings, number types etc. These classes should
 * generally be immutable with private members so we ensure that if a Domain
 * plug-in is inherited by a child, then the child can't unintendedly modify any
 * of the plug-in values.
 * <p>
 * Note that the same plug-in may be associated with more than one Domain
 * Object, so look out for threading issues.
 * <p>
 * To implement this interface, it is recommended that the
 * <code>norvora.util.common.domain.AbstractDomainPlugIn</code> class is
 * extended as it provides a number of convenience methods.
 * 
 */
public interface DomainPlugIn {

  // methods

  /**
   * Retrieves a plug-in specific to the specified locale. This method will
   * stipulate that the specified Domain is the calling Domain. The
   * implementation should establish whether it needs to create a plug-in
   * specific to this Domain and Locale or if it can return an existing one.
   * 
   * @param locale
   *          the Locale for which the domain is to be retrieved.
   * @return an immutable instance of the plug-in for the specified Locale.
   * @param domain
   *          the Domain associated with this plug-in.
   * @throws DomainException
   *           if there is a problem retrieving the plug-in.
   */
  public DomainPlugIn getInstance(Locale locale, Domain domain)
    throws DomainException;

  /**
   * Gets the name for this plug-in. The name is stored in the same namespace
   * as the child Domain names so take care when naming DomainPlugIns.
   * 
   * @return the plug-in name.
   */
  public String getName();

  /**
   * Gets the locale to associate with this plug-in. If the locale is not
   * <code>null</code>, then it must be set and it must match the locale of
   * the Domain to which the plug-in is allowed to be applied. If it is not,
   * then a domain cannot be found.
   * 
   * @return the locale to associate with this plug-in.
   */
  public Locale getLocale();

  /**
   * The Domain to associate with this plug-in.
   * 
   * @return the Domain to associate with this plug-in.
   */
  public Domain getDomain();

}
