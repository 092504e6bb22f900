package norvora.util.common.domain;

import norvora.util.common.message.generated.RuntimeMessages;

import java.util.Locale;

/**
 * This class should be extended by default implementations that are applicable
 * to more than one Domain.
 * <p>
 * As well as storing the plug-in-specific data, this class also implements a
 * plug-in factory so each plug-in instance is specific to a Locale. The
 * instances are kept in a circular chain that starts and ends with this
 * plug-in.
 * 
 */
public abstract class AbstractDomainPlugIn implements DomainPlugIn {

  // fields

  /**
   * The next plug-in in the chain.
   */
  private AbstractDomainPlugIn nextPlugIn = this;

  /**
   * The locale to associate with the plug-in. This locale must either match that
   * of the Domain or be <code>null</code> for the plug-in to be usable for that
   * Domain.
   */
  private Locale locale;

  /**
   * The Domain with which this plug-in instance is associated.
   */
  private Domain domain;

  // methods

  /**
   * Retrieves the locale for this plug-in. It should match the locale of the
   * domain that owns it or be <code>null</code>. Note that it is possible for a
   * plug-in's locale to be <code>null</code>, but the associated Domain's to be
   * non-null, that is, its locale has not been overridden.
   * 
   * @return the locale to associate with the plug-in.
   */
  public Locale getLocale() {

    return locale;
  }

  /**
   * Sets the locale to associated with the plug-in. This should match the
   * locale of the domain that owns it or can be <code>null</code> for the domain
   * to be usable in domains of any locale.
   * 
   * @param locale
   *          the locale to associated with the plug-in.
   */
  public void setLocale(final Locale locale) {

    this.locale = locale;
  }

  /**
   * @return the Domain to which this plug-in is attached.
   */
  public Domain getDomain() {

    return domain;
  }

  /**
   * Sets the Domain to which this plug-in is attached.
   * 
   * @param domain
   *          the Domain to which this plug-in is attached.
   */
  public void setDomain(final Domain domain) {

    this.domain = domain;
  }

  // implemented methods

  /**
   * {@inheritDoc}
   */
  public DomainPlugIn getInstance(final Locale locale, final Domain domain)
    throws DomainException {

    // Look for an instance of this plug-in with the specified Locale.
    AbstractDomainPlugIn plugIn = getNextPlugIn().findPlugIn(this, locale);

    // The search starts at the next plug-in and stops after checking this one, so every ring
    // member is visited once. With a single-member ring, only this instance is checked.
    if (plugIn == null) {

      try {
        // Not found, so create a new instance.
        plugIn = getClass().newInstance();
      } catch (final Exception e) {
        throw new DomainException(RuntimeMessages.ERR_DOMAIN_PLUG_IN_ABSTRACT,
          new String[] { domain.getName(), getClass().getName() }, e);
      }

      // A new instance needs an accessible no-argument constructor. It gets the requested locale
      // and domain and is linked in right after this one.
      plugIn.setLocale(locale);
      plugIn.setDomain(domain);
      addPlugIn(plugIn);
    }

    return plugIn;
  }

  // other methods

  /**
   * Searches the chain of plug-ins for one in the specified Locale. If the plug-in is
   * not found, then <code>null</code> is returned.
   * 
   * @param endPlugIn
   *          the last AbstractDomainPlugIn that we've inspected.
   * @param locale
   *          the Locale to search for. If <code>null</code> then the first
   *          plug-in which is also <code>null</code> will be used.
   * @return the plug-in with the specified Locale or <code>null</code> if it cannot be
   *         found.
   */
  protected AbstractDomainPlugIn findPlugIn(final AbstractDomainPlugIn endPlugIn,
    final Locale locale) {

    // Locales match by Locale.equals. A null locale matches only a plug-in whose locale is also
    // null.
    if ((getLocale() != null && getLocale().equals(locale))
      || (getLocale() == null && locale == null)) {

      return this;
    } else if (this == endPlugIn) {

      // We've reached the end of the chain and haven't found a match.
      return null;
    } else {
      // Keep searching the rest of the chain.
      return getNextPlugIn().findPlugIn(endPlugIn, locale);
    }

  }

  /**
   * @return the next plug-in in the chain, or this instance if there is no next
   *         plug-in.
   */
  protected AbstractDomainPlugIn getNextPlugIn() {

    return nextPlugIn;
  }

  /**
   * @param nextPlugIn
   *          the next plug-in in the chain.
   */
  protected void setNextPlugIn(final AbstractDomainPlugIn nextPlugIn) {

    this.nextPlugIn = nextPlugIn;
  }

  /**
   * Adds the specified plug-in to the chain immediately after this one.
   * 
   * @param newPlugIn
   *          the plug-in to add.
   */
  protected synchronized void addPlugIn(final AbstractDomainPlugIn newPlugIn) {

    if (newPlugIn != null) {

      // Add the new plug-in to the chain immediately after this one.
      newPlugIn.setNextPlugIn(getNextPlugIn());
      // Order matters: the new plug-in must take over the old next link before this one points to
      // it, or the rest of the ring is lost. Only the insertion is synchronized; findPlugIn walks
      // the ring without a lock.
      setNextPlugIn(newPlugIn);
    }

  }

}
