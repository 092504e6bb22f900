package norvora.util.common.domain;

import norvora.util.common.message.generated.RuntimeMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of MutableDomains.
 * 
 */
public class DefaultMutableDomains implements MutableDomains {

  // static fields

  /**
   * The initial number of norvora.util.common.domain.MutableDomain objects.
   */
  private static final int DOMAIN_COUNT = 2000;

  // fields

  /**
   * A Map of all the Domain objects. This map is indexed by the name of the
   * Domain.
   */
  private Map domains = new HashMap(DOMAIN_COUNT);

  /**
   * The List of root (parentless) norvora.util.common.domain.MutableDomain objects.
   */
  private List rootDomains = new ArrayList(20);

  // methods

  /**
   * Adds the Domain. If another Domain with the same name exists, then an
   * exception is thrown. If the Domain has no parent, then it is added to
   * the list of root Domain objects.
   * 
   * @param domain
   *          the Domain to add.
   * @throws DomainException
   *           if the Domain or its name is invalid or a Domain with the same
   *           name exists.
   */
  public void addDomain(final Domain domain) throws DomainException {

    // A null domain and a null or empty name share the same message ID.
    if (domain != null && domain.getName() != null
      && domain.getName().length() != 0) {

      // Check that the name is valid
      if (!(DefaultMutableDomain.isValidName(domain.getName()))) {

        throw new DomainException(RuntimeMessages.ERR_DOMAIN_INVALID_NAME, domain.getName());
      }

      // If domain is not already defined for specified name, add it.

      if (domains.containsKey(domain.getName())) {

        throw new DomainException(RuntimeMessages.ERR_DOMAIN_DUPLICATE, domain.getName());
      } else {// Domain is added
        domains.put(domain.getName(), domain);

        // A parentless Domain is also a root Domain.

        if (domain.getParent() == null) {
          // Only parentless domains become roots; the others are reached through their parent's
          // children.
          getRootDomains().add(domain);
        }

      }
    } else {
      throw new DomainException(RuntimeMessages.ERR_DOMAIN_NO_DOMAIN);
    }

  }

  /**
   * Gets a Domain using the specified name.
   * 
   * @param name
   *          the name of the Domain to retrieve.
   * @return the associated Domain.
   * @throws DomainException
   *           if the Domain cannot be found or if <code>name</code> is
   *           <code>null</code> or the empty String.
   */
  public Domain getDomain(final String name) throws DomainException {

    final Domain domain;

    if (name != null && name.length() != 0) {

      if (!(DefaultMutableDomain.isValidName(name))) {
        throw new DomainException(RuntimeMessages.ERR_DOMAIN_INVALID_NAME, name);
      }

      domain = (Domain) domains.get(name);

      if (domain == null) {
        throw new DomainException(RuntimeMessages.ERR_DOMAIN_NOT_FOUND, name);
      } else {
        return domain;
      }

    } else { // name was null or ""
      throw new DomainException(RuntimeMessages.ERR_DOMAIN_NO_NAME);
    }

  }

  /**
   * Gets a List of all the root domains that are present.
   * 
   * @return a List of all the root domains that are present.
   */
  protected List getRootDomains() {

    return rootDomains;
  }

  /**
   * Gets a Map of all the Domains loaded into the domain object.
   * 
   * @return a Map of all the Domains loaded into the domain object.
   */
  protected Map getDomains() {

    return domains;
  }

  /**
   * Merges this norvora.util.common.domain.MutableDomains objects with the specified
   * norvora.util.common.domain.MutableDomains object
   * 
   * @param sourceDomains
   *          the norvora.util.common.domain.MutableDomains to merge with this one.
   * 
   * @throws DomainException
   *           if an error occurs merging the Domains.
   */
  public void merge(final DefaultMutableDomains sourceDomains) throws DomainException {

    // Working on a copy keeps new roots out of the list while it is searched.
    final List newRootDomains = new ArrayList(getRootDomains());

    Domain domain = null;
    int index;

    for (final Iterator i = sourceDomains.getRootDomains().iterator(); i.hasNext();) {

      try {

        domain = (Domain) i.next();
        index = getRootDomains().indexOf(domain);

        if (index != -1) { // Found the Domain so recursively merge

          ((DefaultMutableDomain) getRootDomains().get(index))
            .merge((DefaultMutableDomain) domain);
        } else {
          newRootDomains.add(domain);
        }
      } catch (final ClassCastException e) {
        // domain holds the element last read, which was not a DefaultMutableDomain.
        throw new DomainException(RuntimeMessages.ERR_DOMAIN_MERGE_FAILED, domain.getName(), e);
      }

    }

    // We've merged each of the root Domains. Besides updating them in place,
    // we've stored any new root Domain objects in newRootDomains. Let's
    // do the swap.
    getDomains().clear();
    // Both indexes are rebuilt from the merged roots by walking the children lists. Only domains
    // reachable from a root are registered again.
    getRootDomains().clear();
    for (final Iterator i = newRootDomains.iterator(); i.hasNext();) {
      addDomains((Domain) i.next());
    }

  }

  /**
   * Recursively adds the specified Domain and its children to this norvora.util.common.domain.MutableDomains object.
   * 
   * @param domain
   *          the Domain to to add.
   * @throws DomainException
   *           if the Domain cannot be added.
   */
  private void addDomains(final Domain domain) throws DomainException {

    try {

      addDomain(domain);

      for (final Iterator i = domain.getChildren().iterator(); i.hasNext();) {
        addDomains((Domain) i.next());
      }
    } catch (final DomainException e) {
      // A duplicate Domain is reported as a merge failure.
      if (e.getMessageObject().getMessageID() == RuntimeMessages.ERR_DOMAIN_DUPLICATE) {
        // A duplicate name is rethrown as ERR_DOMAIN_MERGE_INCONSISTENT with the original as cause.
        // Other errors pass through unchanged.
        throw new DomainException(RuntimeMessages.ERR_DOMAIN_MERGE_INCONSISTENT, domain.getName(),
          e);
      }
      throw e;
    }
  }

  /**
   * Creates and returns a textual, hierarchical representation of the Domains
   * object.
   * 
   * @return the description of the Domains.
   */
  public String toString() {

    final StringBuffer buffer = new StringBuffer(65536);

    for (final Iterator i = rootDomains.iterator(); i.hasNext();) {
      buffer.append(format((Domain) i.next(), ""));
    }

    return buffer.toString();
  }

  /**
   * Used by the toString() method to format the Domains object. It indents the
   * Domain objects when they are children.
   * 
   * @param domain
   *          the Domain to format.
   * @param indent
   *          the indent String used when formatting.
   * @return the textual description of the Domain children.
   */
  private StringBuffer format(final Domain domain, final String indent) {

    final StringBuffer buffer = new StringBuffer(8192);
    final Iterator i = domain.getChildren().iterator();

    buffer.append(indent).append(domain.getName()).append('\n');

    while (i.hasNext()) {
      // Each level adds two spaces of indent.
      buffer.append(format((Domain) i.next(), new StringBuffer(indent)
        .append("  ").toString()));
    }

    return buffer;
  }

}
