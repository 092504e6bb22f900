package norvora.util.common.domain;

/**
 * This interface is a mutable way of manipulating an object containing
 * Domain(s). The addDomain method is provided, but the result is a mutable
 * object where the Domain(s) can be individually modified (without adding a new
 * object).
 * 
 */
public interface MutableDomains extends Domains {

  // methods

  /**
   * Adds the Domain. The parent of the Domain parameter must have already
   * been added to the Domains object if the parent is not <code>null</code>.
   * Implementations may throw a DomainException if this fact is not adhered to.
   * 
   * @param domain
   *          the Domain to add. This must not be <code>null </code> or have a
   *          <code>null</code> name.
   * @throws DomainException
   *           if the domain cannot be added.
   */
  public void addDomain(Domain domain) throws DomainException;
}
